package com.qc31.gd_gps.ui.main.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qc31.amap.Taps;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static void back(MainActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWarnsOnceAndASecondBackClosesTheHome() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        // Well after any earlier press.
        AppDriver.waitFor(() -> false, 2500);
        back(home);
        assertEquals(home.getString(R.string.app_wanshan_1), ShadowToast.getTextOfLatestToast());
        // The warning names the key it waits for.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(home.getString(R.string.home_back)));
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theUnreadNoticesPopupPagesByNextAndPreviousAndClosesByFinger() throws Exception {
        MainActivity home = (MainActivity) AppDriver.homeAfterLogin("admin", "admin123");
        PopupWindow popup = (PopupWindow) ((FastFragment) home.getFragments().get(0)).getFooterLazy().getValue();
        AppDriver.waitFor(() -> popup.isShowing() && popup.getContentView().findViewById(R.id.ivMsgNext).getHeight() > 0, 8000);
        TextView num = popup.getContentView().findViewById(R.id.tvPopupNum);
        assertEquals("1/2", num.getText().toString());
        Taps.touch(popup.getContentView().findViewById(R.id.ivMsgNext));
        assertEquals("2/2", num.getText().toString());
        Taps.touch(popup.getContentView().findViewById(R.id.ivMsgPrevious));
        assertEquals("1/2", num.getText().toString());
        Taps.touch(popup.getContentView().findViewById(R.id.ivPopupClose));
        assertFalse(popup.isShowing());
    }
}
