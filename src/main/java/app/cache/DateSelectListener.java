package app.cache;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.Locale;

import app.historyline.CalendarPopup;

/**
 * Day pick of the mileage calendar popup. A clicked day up to today goes to the popup's selection
 * as "yyyy-MM-dd" and closes the popup; month and day are today's, taken when the popup was built.
 */
public final class DateSelectListener implements CalendarView.OnCalendarSelectListener {

    public final CalendarPopup popup;
    public final int month;
    public final int day;

    public DateSelectListener(CalendarPopup popup, int month, int day) {
        this.popup = popup;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        if (!isClick) {
            return;
        }
        // Days after today in the current month have no track yet.
        if (calendar.getYear() * 100 + calendar.getMonth() == popup.getMaxMonthLimit()
                && calendar.getMonth() == month && calendar.getDay() > day) {
            return;
        }
        popup.selection.invoke(String.format(Locale.US, "%d-%02d-%02d",
                calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        popup.dismiss();
    }
}
