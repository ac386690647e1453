package com.qc31.amap.ui.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;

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
}
