package com.qc31.gd_gps.ui.main.menu.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.storage.MmkvHolder;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.qc31.gd_gps.R;

@RunWith(RobolectricTestRunner.class)
public class VideoSetActivityTest {

    @Test
    public void streamAndFloatingMenuChoicesAreStoredAndShownAgain() throws Exception {
        assertEquals("1", AppDriver.login("east", "east123", "user"));
        SystemSet2Activity hub = AppDriver.launch(SystemSet2Activity.class, null);
        hub.getBinding().row4.performClick();
        VideoSetActivity screen = (VideoSetActivity) AppDriver.next(hub, 3000);
        assertEquals(screen.getString(R.string.video_stream_main), screen.getBinding().videoStreamA.getText().toString());
        assertEquals(screen.getString(R.string.set_menu_float_off), screen.getBinding().videoFloatOff.getText().toString());
        screen.getBinding().videoStreamA.performClick();
        screen.getBinding().videoFloatOff.performClick();
        screen.finish();
        assertEquals("0", MmkvHolder.INSTANCE.getString("streamType", "1"));
        assertFalse(MmkvHolder.INSTANCE.getBoolean("isMenuFloat", true));

        VideoSetActivity again = AppDriver.launch(VideoSetActivity.class, null);
        assertTrue(again.getBinding().videoStreamA.isSelected() && !again.getBinding().videoStreamB.isSelected());
        assertTrue(again.getBinding().videoFloatOff.isSelected() && !again.getBinding().videoFloatOn.isSelected());
        again.getBinding().videoStreamB.performClick();
        again.getBinding().videoFloatOn.performClick();
    }
}
