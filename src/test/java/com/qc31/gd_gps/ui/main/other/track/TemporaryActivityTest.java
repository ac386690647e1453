package com.qc31.gd_gps.ui.main.other.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import app.menu.MenuRouter;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TemporaryActivityTest {

    @Test
    public void aTerminalIsFoundOnlyWithItsOwnAuthorisationCode() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        TemporaryActivity screen = (TemporaryActivity) AppDriver.launch(MenuRouter.activityClassOf("906"), null);
        // Without a terminal number the query says what is missing.
        screen.findViewById(R.id.tvSure).performClick();
        AppDriver.idle();
        assertEquals(screen.getString(R.string.temporary_tmn_prompt), ShadowToast.getTextOfLatestToast());
        AppDriver.waitFor(() -> false, 600);

        ((TextView) screen.findViewById(R.id.tmTerminalIdEdit)).setText("013800001001");
        ((TextView) screen.findViewById(R.id.tmAuthEdit)).setText("K1002");
        screen.findViewById(R.id.tvSure).performClick();
        AppDriver.waitFor(() -> false, 1500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyList).getVisibility());

        ((TextView) screen.findViewById(R.id.tmAuthEdit)).setText("K1001");
        screen.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.waitFor(
                () -> AppDriver.screenTexts(screen).contains("SZ-1001 013800001001"), 8000));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyList).getVisibility());
    }
}
