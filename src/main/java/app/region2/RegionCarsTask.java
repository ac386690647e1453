package app.region2;

import android.content.Intent;

import app.util2.AppFlags;
import com.qc31.gd_gps.choose.car.ChooseCarActivity;
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.report.region.RegionCarsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import picker.AnalysisAdapter2;

/**
 * Actions for RegionCarsActivity, keyed by index. Branch 0 returns the new adapter, and every
 * other branch returns Unit.
 */
public final class RegionCarsTask implements Function0 {
    public final int index;
    public final RegionCarsActivity activity;

    public RegionCarsTask(RegionCarsActivity regionCarsActivity, int i) {
        this.index = i;
        this.activity = regionCarsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RegionCarsActivity regionCarsActivity = this.activity;
        switch (index) {
            case 0:
                // Multi-select is the inverse of singleSelect. It is passed to the constructor and
                // set again right after. The start string is a fixed default.
                AnalysisAdapter2 analysisAdapter2 = new AnalysisAdapter2(regionCarsActivity, regionCarsActivity.callbackDispatcher, "2000-01-01 00:00", regionCarsActivity.getViewModel().getSelectedCarIds(), !regionCarsActivity.getViewModel().singleSelect);
                analysisAdapter2.setMultiSelect(!regionCarsActivity.getViewModel().singleSelect);
                return analysisAdapter2;
            case 1:
                // The team flag decides which picker screen opens. Both return their result
                // through firstResultLauncher.
                if (AppFlags.isTeamMode) {
                    regionCarsActivity.firstResultLauncher.launch(new Intent(regionCarsActivity, TeamsCarsActivity.class));
                } else {
                    regionCarsActivity.firstResultLauncher.launch(new Intent(regionCarsActivity, ChooseCarActivity.class));
                }
                break;
            case 2:
                int i = RegionCarsActivity.DEFAULT_VALUE;
                // Select-all and deselect-all set the flag first. They then copy the matching
                // view's right-hand text into the helper adapter's start time.
                regionCarsActivity.getViewModel().selectAll = true;
                ((AnalysisAdapter2) regionCarsActivity.helper.getValue()).setStartTime(((LeftRightTextView) regionCarsActivity.getChooseVB().selectAllView).getRightText());
                break;
            default:
                int i2 = RegionCarsActivity.DEFAULT_VALUE;
                regionCarsActivity.getViewModel().selectAll = false;
                ((AnalysisAdapter2) regionCarsActivity.helper.getValue()).setStartTime(((LeftRightTextView) regionCarsActivity.getChooseVB().deselectAllView).getRightText());
                break;
        }
        return Unit.INSTANCE;
    }
}
