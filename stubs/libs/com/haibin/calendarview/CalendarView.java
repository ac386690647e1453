/*
 * Stand-in for haibin CalendarView (com.haibin:calendarview, not served by the Maven mirror), a
 * small working month calendar: a weekday header over a MonthView grid. It keeps the month on
 * show and the selected day, marks days given through setSchemeDate, moves month by month, and
 * reports selections and month changes to its listeners (isClick is true only for taps). Moving
 * to another month selects today in the current month and the 1st in any other, as the library's
 * default mode does. Week/year views, ranges, multi-select and XML attributes are not supported.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {

    private final MonthView monthView;
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout weekBar = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int d = java.util.Calendar.SUNDAY; d <= java.util.Calendar.SATURDAY; d++) {
            TextView label = new TextView(context);
            label.setText(names[d]);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(12);
            weekBar.addView(label, new LayoutParams(0, (int) (32 * density), 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = new DefaultMonthView(context);
        monthView.listener = new MonthView.Listener() {
            @Override
            public void onDayClick(Calendar calendar) {
                select(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true);
            }
        };
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (6 * 56 * density)));
        shownYear = curYear;
        shownMonth = curMonth;
        selected = day(curYear, curMonth, curDay);
        refresh();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthListener = listener;
    }

    /** Shows the given month (month 1 to 12) and selects the given day. */
    public void scrollToCalendar(int year, int month, int day) {
        select(year, month, day, false);
    }

    public void scrollToCurrent() {
        select(curYear, curMonth, curDay, false);
    }

    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        selectMonth(year, month);
    }

    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        selectMonth(year, month);
    }

    /** Days to mark, keyed by Calendar.toString() (yyyyMMdd); each carries its scheme text. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        monthView.schemes = schemes;
        monthView.invalidate();
    }

    public void clearSchemeDate() {
        monthView.schemes = null;
        monthView.invalidate();
    }

    private void selectMonth(int year, int month) {
        boolean current = year == curYear && month == curMonth;
        select(year, month, current ? curDay : 1, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        selected = day(year, month, day);
        refresh();
        if (monthChanged && monthListener != null) {
            monthListener.onMonthChange(year, month);
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.setCurrentMonth(year == shownYear && month == shownMonth);
        c.setCurrentDay(year == curYear && month == curMonth && day == curDay);
        return c;
    }

    /** Rebuilds the 42 cells of the month on show, starting on the Sunday on or before the 1st. */
    private void refresh() {
        java.util.Calendar cursor = java.util.Calendar.getInstance();
        cursor.clear();
        cursor.set(shownYear, shownMonth - 1, 1);
        cursor.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - cursor.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> days = new ArrayList<>(42);
        for (int n = 0; n < 42; n++) {
            days.add(day(cursor.get(java.util.Calendar.YEAR), cursor.get(java.util.Calendar.MONTH) + 1,
                    cursor.get(java.util.Calendar.DAY_OF_MONTH)));
            cursor.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        monthView.selected = selected;
        monthView.setMonth(days);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** The plain month grid used by this stand-in: day number, scheme text below, round selection. */
    private static final class DefaultMonthView extends MonthView {

        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected void g(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawText(calendar.getScheme(), x + q / 2f, y + r + p / 4f,
                    calendar.isCurrentMonth() ? g : f);
        }

        @Override
        protected void h(Canvas canvas, int x, int y) {
            canvas.drawCircle(x + q / 2f, y + p / 2f, Math.min(q, p) / 2f - 4, i);
        }

        @Override
        protected void i(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? k : calendar.isCurrentDay() ? l : calendar.isCurrentMonth() ? b : c;
            canvas.drawText(String.valueOf(calendar.getDay()), x + q / 2f, y + r - (hasScheme ? p / 8f : 0), paint);
        }
    }
}
