/*
 * Stand-in for LogX (com.github.jenly1314:logx, not served by the Maven mirror): the three
 * logging calls the app makes, written straight to android.util.Log under the tag "LogX".
 */
package com.king.logx;

import android.util.Log;

public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    /** Logs a debug message; with args, the message is a String.format pattern. */
    public static void d(String message, Object... args) {
        Log.d(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
