package com.qc31.gd_gps.ui.main.report.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.binding3.TitleRowBinding;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import com.qc31.baselibrary.custom.MToolbar;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;
import com.qc31.gd_gps.ui.main.report.ReportQuery;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegionCarsActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void onAPhoneTheCarsVisitToThePickedRegionIsListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("223");
        RegionCarsActivity query = (RegionCarsActivity) AppDriver.launch(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("carId", "1004").putExtra("plate", "SZ-1004"));
        ReportQuery.assertFits(query);
        ((TitleRowBinding) query.getBinding()).titleText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        assertEquals(RegionsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // What the region picker hands back for "Bay depot".
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", "r1").putExtra("other", "Bay depot"));
        ((LeftRightTextView) query.findViewById(R.id.multi_layout_left_right_text_view3)).setRightText(LocalDate.now() + " 00:00");
        ((LeftRightTextView) query.findViewById(R.id.thirdRow)).setRightText(LocalDate.now() + " 23:59");
        shadowOf(query.getApplication()).clearNextStartedActivities(); // the picker's start is answered; the next is the answer's
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof RegionInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        // SZ-1004 drove through the bay depot at 08:40: one visit, where it was then.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("22.53400,114.02600"));
    }

    /** Picks today at hour:minute on the time row, as the date and then the time dialog ask. */
    private static void pickToday(LeftRightTextView row, int hour, int minute) throws Exception {
        AppDriver.waitFor(() -> false, 600);
        row.findViewById(R.id.tv_right).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    @Test
    public void thePickedHoursBoundTheQueryAndTheVisitNamesItsRegion() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        RegionCarsActivity query = (RegionCarsActivity) AppDriver.openForCar("223", "1004", "SZ-1004");
        ((TitleRowBinding) query.getBinding()).titleText.performClick();
        Activity regions = AppDriver.next(query, 3000);
        assertTrue(Taps.tapRow(regions.getWindow().getDecorView(), "Bay depot"));
        ((MToolbar) regions.findViewById(R.id.toolbar)).getBinding().getRightView().performClick();
        shadowOf(query).receiveResult(regions.getIntent(), shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        pickToday(query.getMChooseVB().getTimeSelect(), 8, 30);
        pickToday(query.getMChooseVB().getOptionSelect(), 9, 0);
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof RegionInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        List<String> texts = AppDriver.screenTexts(info);
        // The range asked (to the end of its last minute), and the 08:40 visit in the bay depot.
        assertTrue(texts.toString(), texts.containsAll(List.of(LocalDate.now() + " 09:00:59", LocalDate.now() + " 08:40:00", "Bay depot")));
    }
}
