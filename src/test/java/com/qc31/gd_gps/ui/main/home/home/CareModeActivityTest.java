package com.qc31.gd_gps.ui.main.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CareModeActivityTest {

    @Test
    public void modeFourAccountSeesOneCarCardAtATimeAndStepsToTheNext() throws Exception {
        Activity home = AppDriver.homeAfterLogin("care", "care123");
        assertEquals(CareModeActivity.class, home.getClass());
        CareModeActivity care = (CareModeActivity) home;
        assertTrue(AppDriver.waitFor(() -> care.getBinding().plateText.getText().toString().equals("SZ-1001"), 5000));
        assertTrue(AppDriver.screenTexts(care).contains("care"));

        care.getBinding().fourthButton.performClick();
        assertTrue("the next car's card is not shown", AppDriver.waitFor(
                () -> care.getBinding().plateText.getText().toString().equals("SZ-1002"), 5000));
    }

    @Test
    public void todaysRunReadsAsHoursMinutesAndSeconds() throws Exception {
        CareModeActivity care = (CareModeActivity) AppDriver.homeAfterLogin("care", "care123");
        assertTrue(AppDriver.waitFor(() -> care.getBinding().plateText.getText().toString().equals("SZ-1001"), 5000));
        // e.g. "02 h 10 min 00 s": each number stands apart from its unit.
        String units = "(\\d+ " + Pattern.quote(care.getString(R.string.hour_unit).trim()) + " )?(\\d+ "
                + Pattern.quote(care.getString(R.string.minute_chinese).trim()) + " )?\\d+ "
                + Pattern.quote(care.getString(R.string.second_chinese).trim());
        String run = care.getBinding().todayRunText.getText().toString();
        assertTrue(run, run.matches("(\\d+" + Pattern.quote(care.getString(R.string.duration_day_unit)) + ")?" + units));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void logOutInTheDrawerOpensTheLoginScreenByFinger() throws Exception {
        CareModeActivity care = (CareModeActivity) AppDriver.homeAfterLogin("care", "care123");
        // The other tappable lines read what they do.
        assertEquals(care.getString(R.string.care_next_car), care.getBinding().fourthButton.getText().toString());
        assertEquals(care.getString(R.string.care_close_car_list), care.getBinding().fifthButton.getText().toString());
        assertEquals(care.getString(R.string.mine_log_out), care.getBinding().fifthEntry.getText().toString());
        assertTrue(inReach(care.getBinding().fourthButton));
        AppDriver.waitFor(() -> false, 600);
        assertTrue(inReach(care.getBinding().firstButton));
        care.getBinding().firstButton.performClick();
        // No frame is drawn here: each step of the drawer's slide runs as a drawn frame would run it.
        androidx.drawerlayout.widget.DrawerLayout drawer = care.getBinding().drawerLayout;
        assertTrue(AppDriver.waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.START); }, 3000));
        AppDriver.waitFor(() -> false, 600);
        assertTrue(inReach(care.getBinding().sixthEntry));
        care.getBinding().sixthEntry.performClick();
        Activity next = AppDriver.next(care, 5000);
        assertEquals(com.qc31.gd_gps.ui.login.LoginActivity.class, next.getClass());
        assertTrue(care.isFinishing());
    }

    /** Scrolls {@code control} into the window as a finger would; true when it shows whole, with a size. */
    private static boolean inReach(View control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        AppDriver.idle();
        Rect seen = new Rect();
        return control.getHeight() > 0 && control.isShown() && control.getGlobalVisibleRect(seen)
                && seen.width() == control.getWidth() && seen.height() == control.getHeight();
    }
}
