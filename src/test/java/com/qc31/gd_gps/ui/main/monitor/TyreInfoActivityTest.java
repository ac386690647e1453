package com.qc31.gd_gps.ui.main.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest.reach;

import android.app.Activity;
import android.widget.TextView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.amap.ui.zalleno.MultiVehicleActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.custom.TyreView;
import com.qc31.gd_gps.databinding.ActivityTyreBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class TyreInfoActivityTest {

    @Test
    public void chosenCarsTyresShowTheirPressureAndTemperature() throws Exception {
        Activity tyres = tyresOfACarOnTheMap();
        String texts = AppDriver.screenTexts(tyres).toString();
        assertTrue(texts, texts.contains("SZ-1001") && texts.contains("820.00 \nKpa") && texts.contains("41 ℃"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUnitAndBackPicturesWorkByFinger() throws Exception {
        TyreInfoActivity tyres = (TyreInfoActivity) tyresOfACarOnTheMap();
        com.qc31.amap.Taps.touch(tyres.getBinding().rightButton);
        assertTrue(tyres.getLazyHolder().getValue().isShowing());
        tyres.getLazyHolder().getValue().dismiss();
        com.qc31.amap.Taps.touch(tyres.getBinding().leftButton);
        assertTrue(tyres.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void everyTyreOfASixTyreCarIsReadByPlaceUnderThePlate() throws Exception {
        TyreInfoActivity tyres = (TyreInfoActivity) tyresOfACarOnTheMap();
        ActivityTyreBinding b = tyres.getBinding();
        TyreView[] six = {b.tvTyre1, b.tvTyre2, b.tvTyre3, b.tvTyre4, b.tvTyre5, b.tvTyre6};
        int[] places = {R.string.tyre_way_1, R.string.tyre_way_2, R.string.tyre_way_3, R.string.tyre_way_4, R.string.tyre_way_5, R.string.tyre_way_6};
        String[] values = {"820.00 \nKpa|35 ℃", "815.00 \nKpa|36 ℃", "640.00 \nKpa|41 ℃", "830.00 \nKpa|34 ℃", "790.00 \nKpa|37 ℃", "805.00 \nKpa|38 ℃"};
        for (int i = 0; i < six.length; i++) {
            // Scrolled to by finger, each tyre reads its place, its pressure and its temperature.
            reach(six[i]);
            assertEquals(tyres.getString(places[i]), ((TextView) reach(six[i].getBinding().secondaryView)).getText().toString());
            assertEquals(values[i], ((TextView) reach(six[i].getBinding().tertiaryView)).getText() + "|" + ((TextView) reach(six[i].getBinding().quaternaryView)).getText());
            // Its lines stand on the tyre background.
            assertTrue(six[i].getBinding().primaryView.getBackground() != null && six[i].getBinding().primaryView.getHeight() > 40);
        }
        // The plate stands in the top row beside back, above the scrolled tyres.
        reach(b.titleText);
        assertEquals("SZ-1001", b.titleText.getText().toString());
        int[] title = new int[2], back = new int[2];
        b.titleText.getLocationInWindow(title);
        b.leftButton.getLocationInWindow(back);
        int middle = title[1] + b.titleText.getHeight() / 2;
        assertTrue(middle > back[1] && middle < back[1] + b.leftButton.getHeight());
    }

    /** Logs in, picks car 1001 on 101's map and opens its tyres from the car's panel. */
    private static Activity tyresOfACarOnTheMap() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        MultiVehicleActivity map = (MultiVehicleActivity) AppDriver.launch(MenuRouter.activityClassOf("101"), null);
        // What a tap on the car's marker does.
        map.getVehicleViewModel().selectCar("1001");
        assertTrue(AppDriver.waitFor(() -> map.getVehicleViewModel().getCurrentDetail() != null, 8000));

        map.mInfoVB.icon5.performClick();
        Activity tyres = AppDriver.next(map, 3000);
        assertTrue(String.valueOf(tyres), tyres instanceof TyreInfoActivity);
        return tyres;
    }
}
