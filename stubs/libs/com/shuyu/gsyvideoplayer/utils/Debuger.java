/*
 * Part of the GSYVideoPlayer stand-in: the library's log helper, writing to android.util.Log.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfError(String log) {
        Log.e(TAG, log);
    }
}
