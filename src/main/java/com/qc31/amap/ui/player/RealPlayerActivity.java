/*
 * On destroy, runs the base teardown, resolves a lazily built map fragment, and then empties a
 * shared image cache if one exists.
 */
package com.qc31.amap.ui.player;

import android.util.LruCache;

import app.di.ViewUtils;
import app.lazy.SynchronizedLazy;
import app.util2.AppUtils;
import app.monitor.CarMapFragment;
import app.realvideo.RealPlayerBaseActivity;
import app.vehicle.LazyInstanceFactory;

public final class RealPlayerActivity extends RealPlayerBaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public final SynchronizedLazy lazyHolder = ViewUtils.createUnsafeLazy(new LazyInstanceFactory(6));

    /** Channel index of the running talk; -1 when no talk is running. */
    public int talkIndex = -1;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reading the lazy value builds the fragment if it was not made yet, and the getClass call
        // throws if it yields null.
        CarMapFragment fragment = (CarMapFragment) lazyHolder.getValue();
        fragment.getClass();
        LruCache cache = AppUtils.imageCache;
        // The image cache is a static field that may be unset, so it is only cleared when present.
        if (cache != null) {
            cache.evictAll();
        }
    }
}
