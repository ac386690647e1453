// Stand-in for the AMap SDK class com.amap.api.maps.MapsInitializer: records the privacy
// consent flags the app reports before creating a map (the stand-in map needs no consent to
// run; the flags are only kept).
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
