package com.qc31.amap;

import app.core.BaseApplication;
import app.core2.TaggedHolder;
import app.rx.AliasUtil;
import app.holder.AppHolder;
import app.monitor.AppErrorConsumer;
import app.observer.AliasRegistry;
import app.AppContext;
import app.schedulers.AppSchedulers;
import app.timer.RxTimer;
import app.util.ViewBindings;

import java.util.concurrent.TimeUnit;

/**
 * Foreground refresh restarts a single five-minute timer; the startup block fixes build settings
 * and policy page URLs.
 */
public final class AmapApp extends BaseApplication {

    public boolean timerEnabled;
    public AliasRegistry timerSubscription;

    @Override
    public final void refreshOnForeground() {
        pendingRefresh = false;
        // With the timer disabled, any running subscription is left as it is and no new one
        // starts.
        if (!this.timerEnabled) return;
        // Drop the previous timer before starting a new five-minute one
        if (this.timerSubscription != null) {
            AliasUtil.safeUnsubscribe(this.timerSubscription);
        }
        RxTimer interval = RxTimer.interval(5L, TimeUnit.MINUTES);
        AliasRegistry subscription = new AliasRegistry(new AppErrorConsumer(this, 1), AppSchedulers.io);
        interval.subscribe(subscription);
        // Kept so the next foreground refresh can cancel this timer first.
        this.timerSubscription = subscription;
    }

    @Override
    public final void onCreate() {
        // Assigned before super.onCreate() so anything it reads from ViewBindings sees these
        // values.
        ViewBindings.versionCode = 115;
        ViewBindings.versionName = "1.1.1.5";
        ViewBindings.serverHost = "www.server.example";
        ViewBindings.serverPort = "9999";
        ViewBindings.debugMode = false;
        ViewBindings.language = "zh_CN";
        ViewBindings.loggingEnabled = true;
        ViewBindings.buildDate = "2026-02-12";
        super.onCreate();
        // The screens on the com.qc31.gd_gps.net request stack keep their settings in CacheMMKV and
        // reach the application through BaseApp and the net library's AppContext.
        com.qc31.gd_gps.common.BaseApp.Companion.setApplication(this);
        com.qc31.netlibrary.AppContext.INSTANCE.appContextValue(this);
        com.qc31.baselibrary.utils.CacheMMKV.INSTANCE.init(this);
        com.qc31.gd_gps.net.NetHelper.INSTANCE.init(ViewBindings.debugMode);
        AppHolder.current = new TaggedHolder(this, 12);

        // Policy pages are served by the matching server
        String host = ViewBindings.serverHost;
        // Each host uses its own port. Any other host, including the one set above, leaves both
        // URLs unchanged.
        if (host.equals("203.0.113.10")) {
            AppContext.agreementUrl = "http://203.0.113.10:9123/policy/agreement.html";
            AppContext.privacyUrl = "http://203.0.113.10:9123/policy/privacyPolicy.html";
        } else if (host.equals("203.0.113.20")) {
            AppContext.agreementUrl = "http://203.0.113.20:9999/policy/agreement.html";
            AppContext.privacyUrl = "http://203.0.113.20:9999/policy/privacyPolicy.html";
        }
    }

    /** Starts the push client (Getui); the alarm settings and the server config switch it on. */
    public final void initPush() {
        com.igexin.sdk.PushManager.getInstance().initialize(this);
    }
}
