package com.qc31.gd_gps.ui.main.menu.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.care.HomeFragment;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.home.home.MainActivity;
import com.qc31.gd_gps.R;
import com.qc31.gd_gps.ui.main.other.charges.QueryChargeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void listsTheServiceContactsAndDialsTheTappedNumber() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        home.getBinding().recyclerTab.getChildAt(3).performClick();
        AppDriver.waitFor(() -> false, 1000);
        ((HomeFragment) home.getFragments().get(3)).bindingVB().itemImportCars.performClick();
        CustomerActivity screen = (CustomerActivity) AppDriver.next(home, 3000);
        assertTrue(AppDriver.waitFor(() -> screen.getAdapter().getItemCount() == 1, 8000));
        AppDriver.waitFor(() -> AppDriver.screenTexts(screen).contains("Service hotline"), 2000);
        java.util.List<String> texts = AppDriver.screenTexts(screen);
        assertTrue(texts.contains("Service hotline") && texts.contains(screen.getString(R.string.mine_customer_service)));
        assertEquals(screen.getString(R.string.customer_phone), texts.get(texts.indexOf("400-000-0000") - 1));
        QueryChargeActivityTest.reach(screen.getBinding().back);

        // By finger at 360x640: the contact's name and number show beside their labels; the number dials.
        View row = screen.getBinding().recycler.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(QueryChargeActivityTest.reach(row.findViewById(R.id.name_layout).findViewById(R.id.tvRight)).getWidth() > 0);
        QueryChargeActivityTest.tap(row.findViewById(R.id.tel_layout));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
