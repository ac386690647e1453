package com.qc31.gd_gps.ui.main.monitor.teamvideos;

import static org.junit.Assert.*;

import com.qc31.amap.AppDriver;
import com.qc31.amap.Taps;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AlvaFenActivityTest {

    @Test
    public void aVideoGroupOpensTheVideoWallOfItsCars() throws Exception {
        assertEquals("0", AppDriver.login("admin", "admin123", "user"));
        // Nothing in the app opens the group list yet (no menu key names it): it is started directly.
        AlvaFenActivity groups = AppDriver.launch(AlvaFenActivity.class, null);
        assertTrue(Taps.tapRow(groups.getWindow().getDecorView(), "Camera cars"));
        OneVideoActivity wall = (OneVideoActivity) AppDriver.next(groups, 5000);
        // Both cars of the group, each with its first channel.
        assertTrue(AppDriver.waitFor(() -> AppDriver.screenTexts(wall).containsAll(List.of("SZ-1001", "Front", "SZ-1004")), 5000));
        // The shown car's last report fills the address line.
        assertTrue(AppDriver.waitFor(() -> wall.getBinding().addressText.getText().length() > 0, 5000));
    }
}
