package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.amap.CarsPopupRows;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlyLocationActivityTest {

    @Test
    public void modeThreeAccountOpensTheLocationOnlyHome() throws Exception {
        Activity home = AppDriver.homeAfterLogin("locate", "locate123");
        assertEquals(OnlyLocationActivity.class, home.getClass());
        List<String> texts = AppDriver.screenTexts(home);
        assertTrue(texts.toString(), texts.contains("locate"));
        // The team row counts the five cars the account sees.
        assertTrue(texts.toString(), texts.contains(home.getString(2131886665) + "  (5)"));
    }

    @Test
    public void aCarPickedInTheMapsCarsListIsFollowed() throws Exception {
        OnlyLocationActivity home = (OnlyLocationActivity) AppDriver.homeAfterLogin("locate", "locate123");
        MultiVehicleFragment map = home.getMultiVehicleFragment();
        map.getBinding().getTeamLayout().performClick();
        assertTrue(CarsPopupRows.tap(map.getCarsPopup(), "1002"));
        assertEquals("1002", map.getViewModel().getSelectedCarId());
        assertTrue(map.isFollowingLocation());
    }
}
