/*
 * Part of the GSYVideoPlayer stand-in: turns the activity between portrait and landscape for a
 * player on request. It does not follow the device's orientation sensor, so setEnable only
 * records the choice.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private Activity activity;
    private boolean enable = true;
    private boolean land;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Switches to landscape, or back to portrait when already there. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        land = !land;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Returns to portrait; the result is the delay (ms) to wait before leaving fullscreen. */
    public int backToProtVideo() {
        if (!land || activity == null) {
            return 0;
        }
        land = false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 500;
    }

    public void releaseListener() {
        activity = null;
    }
}
