/*
 * Handles clicks on the calendar popup's buttons according to the action code given at
 * construction. Code 0 dismisses the popup, 1 pages the calendar back, and every other code pages
 * it forward.
 */
package app.historyline;

import android.view.View;

import com.haibin.calendarview.CalendarView;

public final class CalendarPopupClickListener implements View.OnClickListener {

    public final CalendarPopup popup;
    public final int action;

    public CalendarPopupClickListener(CalendarPopup calendarPopup, int action) {
        this.action = action;
        this.popup = calendarPopup;
    }

    @Override
    public final void onClick(View view) {
        CalendarPopup calendarPopup = this.popup;
        switch (this.action) {
            case 0:
                calendarPopup.dismiss();
                return;
            case 1:
                ((CalendarView) calendarPopup.binding.secondaryView).scrollToPre();
                return;
            // Paging forward stops once currentMonthKey reaches the limit, because equal keys fail
            // the strict less-than.
            default:
                // only allow moving forward up to the limit month
                if (calendarPopup.currentMonthKey < calendarPopup.getMaxMonthLimit())
                    ((CalendarView) calendarPopup.binding.secondaryView).scrollToNext();
                return;
        }
    }
}
