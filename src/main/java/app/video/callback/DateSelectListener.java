package app.video.callback;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

/**
 * A picked calendar day, as the app's pages take it: the calendar's selection is handed on to
 * onDateSelected, with the click flag as its second argument.
 */
public interface DateSelectListener extends CalendarView.OnCalendarSelectListener {

    void onDateSelected(Calendar date, boolean isEndTime);

    @Override
    default void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    default void onCalendarSelect(Calendar calendar, boolean isClick) {
        onDateSelected(calendar, isClick);
    }
}
