// Stand-in for the AMap search SDK class com.amap.api.services.core.ServiceSettings: records
// the privacy consent flags the app reports before searching (the stand-in search needs no
// consent; the flags are only kept).
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }
}
