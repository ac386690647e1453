package app.region2;

import android.content.Intent;

import app.util2.AppFlags;
import com.qc31.gd_gps.choose.car.ChooseCarActivity;
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import picker.AnalysisAdapter2;

/**
 * Actions for RegionCarsActivity, keyed by index. Branch 0 returns the new adapter, and every
 * other branch returns Unit.
 */
public final class RegionCarsTask implements Function0 {
    public final int index;
    public final RegionCarsActivity activity;

    public RegionCarsTask(RegionCarsActivity regionCarsActivity, int index) {
        this.index = index;
        this.activity = regionCarsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RegionCarsActivity regionCarsActivity = this.activity;
        switch (index) {
            case 0:
                // Dates from 2000 up to now, with hours and minutes unless the view model keeps
                // dates only; the pick goes to the screen's pickerHelper (CallbackDispatcher).
                AnalysisAdapter2 analysisAdapter2 = new AnalysisAdapter2(regionCarsActivity, (Function1<Long, Unit>) time -> {
                    regionCarsActivity.getPickerHelper().onTick(time);
                    return Unit.INSTANCE;
                }, "2000-01-01 00:00", regionCarsActivity.getViewModel().nowTimeFormat(), !regionCarsActivity.getViewModel().getDateOnly());
                analysisAdapter2.setCanShowPreciseTime(!regionCarsActivity.getViewModel().getDateOnly());
                return analysisAdapter2;
            case 1:
                // The team flag decides which picker screen opens. Both return their result
                // through firstResultLauncher.
                if (AppFlags.isTeamMode) {
                    regionCarsActivity.getFirstResultLauncher().launch(new Intent(regionCarsActivity, TeamsCarsActivity.class));
                } else {
                    regionCarsActivity.getFirstResultLauncher().launch(new Intent(regionCarsActivity, ChooseCarActivity.class));
                }
                break;
            case 2:
                int i = RegionCarsActivity.DEFAULT_VALUE;
                // The start row and the end row share one picker: the flag says which row the
                // pick goes to, and the picker opens at that row's time.
                regionCarsActivity.getViewModel().setStart(true);
                regionCarsActivity.getHelper().show(((LeftRightTextView) regionCarsActivity.getMChooseVB().getStartTimeView()).getRightText());
                break;
            default:
                int i2 = RegionCarsActivity.DEFAULT_VALUE;
                regionCarsActivity.getViewModel().setStart(false);
                regionCarsActivity.getHelper().show(((LeftRightTextView) regionCarsActivity.getMChooseVB().getEndTimeView()).getRightText());
                break;
        }
        return Unit.INSTANCE;
    }
}
