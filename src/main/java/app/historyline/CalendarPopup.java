/*
 * Shows a full-screen month calendar in a popup and reports picks through listeners that each hold
 * a reference back to it. The constructor inflates the layout, finds each required child view, and
 * wires the calendar and the close, previous and next buttons. It then writes the header from the
 * calendar's current year and month. currentMonthKey packs the shown month as year times 100 plus
 * month, and the next-button handler compares it with the lazily read maximum. formatDate turns a
 * year, month and day into one digit string.
 */
package app.historyline;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.qc31.gd_gps.R;

import app.binding.ScreenBinding;
import app.cache.DateSelectListener;
import app.carline.CarLineConsumer;
import app.di.ViewUtils;
import app.dispatch.MonthTitleListener;
import app.dispatch.StringUtils;
import app.lazy.SynchronizedLazy;
import app.ui.listeners.TwoArgAction;
import app.util.ViewBindings;
import app.vehicle.LazyInstanceFactory;

public final class CalendarPopup extends PopupWindow {

    public final CarLineConsumer selection;
    public final TwoArgAction callback;
    public final ScreenBinding binding;
    /**
     * The year and month suffixes are read as strings when the header is written below.
     */
    public final SynchronizedLazy yearSuffix;
    public final SynchronizedLazy monthSuffix;
    public final SynchronizedLazy daySuffix;
    public final SynchronizedLazy maxMonthLimit;
    public int currentMonthKey;

    public CalendarPopup(Context context, CarLineConsumer selection, TwoArgAction callback) {
        this.selection = selection;
        this.callback = callback;
        View root = LayoutInflater.from(context).inflate(R.layout.popup_calendar, null, false);
        TextView yearTextView;
        ImageView previousImageView;
        TextView titleTextView;
        CalendarView calendarView;
        ImageView nextImageView;
        ImageView closeImageView;
        // i tracks the ID being looked up. When a lookup returns null and the nested ifs fall
        // through, the error below names that view.
        int i = R.id.calendarView;
        if ((calendarView = (CalendarView) ViewBindings.j(R.id.calendarView, root)) != null) {
            i = R.id.closeButton;
            if ((closeImageView = (ImageView) ViewBindings.j(R.id.closeButton, root)) != null) {
                i = R.id.nextButton;
                if ((nextImageView = (ImageView) ViewBindings.j(R.id.nextButton, root)) != null) {
                    i = R.id.previousButton;
                    if ((previousImageView = (ImageView) ViewBindings.j(R.id.previousButton, root)) != null) {
                        i = R.id.titleText;
                        if ((titleTextView = (TextView) ViewBindings.j(R.id.titleText, root)) != null) {
                            i = R.id.yearText;
                            if ((yearTextView = (TextView) ViewBindings.j(R.id.yearText, root)) != null) {
                                LinearLayout layout = (LinearLayout) root;
                                this.binding = new ScreenBinding(layout, calendarView, closeImageView, nextImageView, previousImageView, titleTextView, yearTextView);
                                this.yearSuffix = ViewUtils.createUnsafeLazy(new AlarmQueryActivity(context, 0));
                                this.monthSuffix = ViewUtils.createUnsafeLazy(new AlarmQueryActivity(context, 1));
                                this.daySuffix = ViewUtils.createUnsafeLazy(new AlarmQueryActivity(context, 2));
                                this.maxMonthLimit = ViewUtils.createUnsafeLazy(new LazyInstanceFactory(21));
                                setContentView(layout);
                                setClippingEnabled(false);
                                calendarView.scrollToCurrent();
                                int y = calendarView.getCurYear();
                                int m = calendarView.getCurMonth();
                                int day = calendarView.getCurDay();
                                // Packs year and month so that later months compare greater. Month
                                // 12 of one year gives year*100+12, and month 1 of the next year
                                // gives (year+1)*100+1, which is 89 more.
                                this.currentMonthKey = (y * 100) + m;
                                // 8 is View.GONE, so the next button starts hidden.
                                nextImageView.setVisibility(8);
                                titleTextView.setText(y + " " + (String) yearSuffix.getValue() + " " + m + " " + (String) monthSuffix.getValue());
                                // The select listener gets the current month and day. Both
                                // listeners get this popup so they can reach its state.
                                DateSelectListener pick = new DateSelectListener(this, m, day);
                                calendarView.setOnCalendarSelectListener(pick);
                                MonthTitleListener mon = new MonthTitleListener(this);
                                calendarView.setOnMonthChangeListener(mon);
                                closeImageView.setOnClickListener(new CalendarPopupClickListener(this, 0));
                                previousImageView.setOnClickListener(new CalendarPopupClickListener(this, 1));
                                nextImageView.setOnClickListener(new CalendarPopupClickListener(this, 2));
                                this.setFocusable(true);
                                // Alpha 0xAA over black dims whatever sits behind the popup.
                                this.setBackgroundDrawable(new ColorDrawable(0xAA000000));
                                this.setOutsideTouchable(false);
                                // -1 is MATCH_PARENT for both sides, and clipping was turned off
                                // above, so the popup can cover the whole window.
                                this.setWidth(-1);
                                this.setHeight(-1);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing. The fields are final, so the constructor
        // either sets them all or throws.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Pads month and day to two digits but leaves the year as given. Month 3 and day 9 become 0309
     * after the year, and month 12 with day 25 becomes 1225.
     */
    public static String formatDate(int year, int month, int dayOfMonth) {
        return "" + year + (month < 10 ? ("0" + month) : String.valueOf(month)) + (dayOfMonth < 10 ? ("0" + dayOfMonth) : String.valueOf(dayOfMonth));
    }

    /**
     * Reads the lazy limit as a Number and unboxes it, for the next button to compare with
     * currentMonthKey.
     */
    public final int getMaxMonthLimit() {
        return ((Number) this.maxMonthLimit.getValue()).intValue();
    }
}
