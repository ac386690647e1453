/*
 * invoke either returns a value for the activity or runs an action on it and returns
 * Unit.INSTANCE. Actions 0, 4 and 5 give strings, 6 gives a new HistoryPopup and 7 gives a time
 * picker. Actions 1, 2 and 3 change state on the activity or its view model.
 */
package app.historyline;

import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryLineActivity;
import com.qc31.gd_gps.ui.main.monitor.historyline.HistoryPopup;

import picker.AnalysisAdapter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/**
 * Serves several lazy values and callbacks for the history line screen from one Function0 type. The
 * action code set at construction picks what invoke returns. Any code outside 0 to 7 falls to
 * default, which acts like action 1.
 */
public final class HistoryLineFactory implements Function0 {
    public final HistoryLineActivity activity;
    public final int action;

    public HistoryLineFactory(HistoryLineActivity historyLineActivity, int action) {
        this.action = action;
        this.activity = historyLineActivity;
    }

    @Override
    public final Object invoke() {
        HistoryLineActivity historyLineActivity = this.activity;
        switch (this.action) {
            case 0: {
                return historyLineActivity.getString(R.string.history_line_0);
            }
            case 1: {
                historyLineActivity.chooseCar();
                return Unit.INSTANCE;
            }
            case 2: {
                // Actions 2 and 3 mirror each other. The mTimeSelected flag is set first, then the
                // tab's selected value is copied from the right text of one of the time item's two
                // views.
                historyLineActivity.getViewModel().mTimeSelected = true;
                historyLineActivity.getTabLazy().getValue().setSelectedValue(((LeftRightTextView) historyLineActivity.getTimeItemBinding().getSecondView()).getRightText());
                return Unit.INSTANCE;
            }
            case 3: {
                historyLineActivity.getViewModel().mTimeSelected = false;
                historyLineActivity.getTabLazy().getValue().setSelectedValue(((LeftRightTextView) historyLineActivity.getTimeItemBinding().getInnerBinding()).getRightText());
                return Unit.INSTANCE;
            }
            case 4: {
                return historyLineActivity.getString(R.string.history_line_4);
            }
            case 5: {
                return historyLineActivity.getString(R.string.history_line_5);
            }
            case 6: {
                // Each call builds a new HistoryPopup, so a caller that wants a single popup must
                // keep the result.
                return new HistoryPopup(historyLineActivity);
            }
            case 7: {
                // The picker's upper bound is the view model's current time and its lower bound is
                // a fixed string. Its time part is shown.
                String maxTime = historyLineActivity.getViewModel().currentTime();
                Object listener = historyLineActivity.getTimeSelectListener();
                AnalysisAdapter2 timePicker2 = new AnalysisAdapter2(historyLineActivity, listener, "2000-01-01 00:00", maxTime, true);
                timePicker2.setShowTime(true);
                return timePicker2;
            }
            default: {
                historyLineActivity.chooseCar();
                return Unit.INSTANCE;
            }
        }
    }
}
