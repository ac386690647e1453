package com.qc31.gd_gps.ui.main.home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qc31.amap.AppDriver;
import com.qc31.gd_gps.R;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void logOutInTheDrawerOpensTheLoginScreen() throws Exception {
        CareModeActivity care = (CareModeActivity) AppDriver.homeAfterLogin("care", "care123");
        // The other tappable lines read what they do.
        assertEquals(care.getString(R.string.care_next_car), care.getBinding().fourthButton.getText().toString());
        assertEquals(care.getString(R.string.care_close_car_list), care.getBinding().fifthButton.getText().toString());
        assertEquals(care.getString(R.string.mine_log_out), care.getBinding().fifthEntry.getText().toString());
        care.getBinding().sixthEntry.performClick();
        Activity next = AppDriver.next(care, 5000);
        assertEquals(com.qc31.gd_gps.ui.login.LoginActivity.class, next.getClass());
        assertTrue(care.isFinishing());
    }
}
