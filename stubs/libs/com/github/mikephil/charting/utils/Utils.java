// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.Utils: only the SDK level
// query the app calls.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
