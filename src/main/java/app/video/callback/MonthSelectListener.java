package app.video.callback;

import com.haibin.calendarview.CalendarView;

/** A calendar page change, as the app's pages take it: year and month (1 to 12) of the shown page. */
public interface MonthSelectListener extends CalendarView.OnMonthChangeListener {

    void onMonthSelected(int year, int month);

    @Override
    default void onMonthChange(int year, int month) {
        onMonthSelected(year, month);
    }
}
