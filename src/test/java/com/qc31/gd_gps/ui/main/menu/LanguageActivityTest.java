package com.qc31.gd_gps.ui.main.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.ui.main.menu.set.SystemSetActivity;
import com.qc31.amap.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    private static String language(LanguageActivity screen) {
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void aChosenLanguageIsWhatTheNextScreenShows() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        SystemSetActivity set = AppDriver.launch(SystemSetActivity.class, null);
        set.getBinding().languageItem.performClick();
        LanguageActivity screen = (LanguageActivity) AppDriver.next(set, 3000);
        assertEquals("en", language(screen));
        assertTrue(Taps.tapRow(screen.getWindow().getDecorView(), "Simplified Chinese"));
        AppDriver.waitFor(() -> false, 500);

        LanguageActivity again = AppDriver.launch(LanguageActivity.class, null);
        assertEquals("zh", language(again));
        // Back to the system's language for the screens that follow.
        assertTrue(Taps.tapRow(again.getWindow().getDecorView(), "Follow system"));
        assertEquals("en", language(AppDriver.launch(LanguageActivity.class, null)));
    }
}
