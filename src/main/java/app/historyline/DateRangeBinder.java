package app.historyline;



import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity;

import app.binding3.HistoryLineBinding;
import app.video.callback.MonthSelectListener;

import java.util.Calendar;

/**
 * The month listener of the track query page: target must be a HistoryLineActivity, first is
 * compared with the month and second is a day number. A wrong target type fails with
 * ClassCastException.
 */
public final class DateRangeBinder implements MonthSelectListener {

    public final Object target;
    public final int first;
    public final int second;

    public DateRangeBinder(Object target, int first, int second) {
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onMonthSelected(int year, int month) {
        HistoryLineActivity historyLineActivity = (HistoryLineActivity) this.target;
        HistoryLineBinding binding = (HistoryLineBinding) historyLineActivity.getBinding();
        // The paged month reads as the header that HistoryLineActivity writes first.
        String title = String.join(" ", String.valueOf(year), (String) historyLineActivity.getMonthSuffix().getValue(),
                String.valueOf(month), historyLineActivity.getCarLabel());
        binding.monthText.setText(title);
        // The shown month's mileage line is rewritten by the new month's answer; a month with none
        // shows no total.
        binding.getTitleText().setText("");
        // Packs year and month as year*100+month, so plain integer comparison orders months. For
        // example, year 12 and month 7 give 1207, which sorts below year 12, month 8 at 1208.
        historyLineActivity.yearMonth = (year * 100) + month;
        ((HistoryLineBinding) historyLineActivity.getBinding()).getNextMonthButton().setVisibility(historyLineActivity.yearMonth < historyLineActivity.getMaxItems() ? 0 : 8);
        if (historyLineActivity.yearMonth < historyLineActivity.getMaxItems()) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0. With a 1-based month this points at the following
            // month, and the day-0 step below brings it back to the last day of month.
            calendar.set(year, month, 1);
            // Field 5 is Calendar.DAY_OF_MONTH, whose actual minimum is always 1.
            int actualMinimum = calendar.getActualMinimum(5);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(year, month, 1);
            // day 0 rolls back to the last day of the previous calendar month
            calendar2.set(5, 0);
            int actualMaximum = calendar2.getActualMaximum(5);
            String formatDate = HistoryLineActivity.formatDate(year, month, actualMinimum);
            String format = HistoryLineActivity.formatDate(year, month, actualMaximum);
            historyLineActivity.getViewModel().queryDateRange(formatDate, format);
            return;
        }
        // Months past the limit match neither branch: no date range is set and only the summary
        // text is cleared.
        if (historyLineActivity.yearMonth == historyLineActivity.getMaxItems()) {
            Calendar calendar3 = Calendar.getInstance();
            calendar3.set(year, month, 1);
            int actualMinimum2 = calendar3.getActualMinimum(5);
            Calendar calendar4 = Calendar.getInstance();
            calendar4.set(year, month, 1);
            calendar4.set(5, 0);
            int actualMaximum2 = calendar4.getActualMaximum(5);
            String format = HistoryLineActivity.formatDate(year, month, actualMinimum2);
            // in the current month the range ends at today
            if (month == this.first && historyLineActivity.yearMonth == historyLineActivity.getMaxItems()) {
                // The end day becomes the smaller of second and the month's last day. For example,
                // second 12 in a 30-day month ends the range on day 12, while second 31 keeps day
                // 30.
                int day = this.second;
                if (actualMaximum2 >= day) {
                    actualMaximum2 = day;
                }
            }
            String endFormat = HistoryLineActivity.formatDate(year, month, actualMaximum2);
            historyLineActivity.getViewModel().queryDateRange(format, endFormat);
            return;
        }
        ((HistoryLineBinding) historyLineActivity.getBinding()).getSummaryText().setText("");
    }
}
