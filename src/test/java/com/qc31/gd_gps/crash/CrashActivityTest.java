package com.qc31.gd_gps.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.qc31.amap.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ViewBindings;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void showsTheCrashAndCopiesItsLogInADebugBuild() {
        // Nothing in this version starts the crash screen; its intent carries the crash text as "other".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class)
                .putExtra("other", "java.lang.IllegalStateException: no car");
        CrashActivity screen = AppDriver.launch(CrashActivity.class, intent);
        String texts = AppDriver.screenTexts(screen).toString();
        assertTrue(texts, texts.contains("java.lang.IllegalStateException: no car") && texts.contains("Exit")
                && texts.contains(screen.getString(com.qc31.gd_gps.R.string.crash_param)));

        ViewBindings.debugMode = true;
        screen.findViewById(com.qc31.gd_gps.R.id.tvAction).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("java.lang.IllegalStateException: no car", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
