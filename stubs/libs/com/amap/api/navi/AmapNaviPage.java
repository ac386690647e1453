// Stand-in for the AMap navigation SDK class com.amap.api.navi.AmapNaviPage. The real component
// opens a route/turn-by-turn page backed by Arm-only native code and online road data, which this
// stand-in does not have: showRouteActivity opens no page and reports, on the main thread,
// that navigation could not be initialised (INaviInfoCallback.onInitNaviFailure).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitNaviFailure);
        }
    }

    /** No page is ever open, so there is nothing to close. */
    public void exitRouteActivity() {
    }
}
