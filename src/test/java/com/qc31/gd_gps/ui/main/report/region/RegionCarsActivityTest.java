package com.qc31.gd_gps.ui.main.report.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.binding3.TitleRowBinding;
import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.LeftRightTextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RegionCarsActivityTest {

    @Test
    public void theCarsVisitToThePickedRegionIsListed() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        Class<? extends Activity> type = MenuRouter.activityClassOf("223");
        RegionCarsActivity query = (RegionCarsActivity) AppDriver.launch(type,
                new Intent(RuntimeEnvironment.getApplication(), type).putExtra("carId", "1004").putExtra("plate", "SZ-1004"));
        ((TitleRowBinding) query.getBinding()).titleText.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(query).getNextStartedActivityForResult();
        assertEquals(RegionsActivity.class.getName(), pick.intent.getComponent().getClassName());
        // What the region picker hands back for "Bay depot".
        shadowOf(query).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", "r1").putExtra("other", "Bay depot"));
        ((LeftRightTextView) query.findViewById(R.id.multi_layout_left_right_text_view3)).setRightText(LocalDate.now() + " 00:00");
        ((LeftRightTextView) query.findViewById(R.id.thirdRow)).setRightText(LocalDate.now() + " 23:59");
        query.findViewById(R.id.tvSure).performClick();

        Activity info = AppDriver.next(query, 8000);
        assertTrue(info instanceof RegionInfoActivity);
        AppDriver.waitFor(() -> false, 300);
        // SZ-1004 drove through the bay depot at 08:40: one visit, where it was then.
        assertTrue(AppDriver.screenTexts(info).toString(), AppDriver.screenTexts(info).contains("22.53400,114.02600"));
    }
}
