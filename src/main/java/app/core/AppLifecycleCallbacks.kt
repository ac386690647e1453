/*
 * Counts started activities on the owning application to tell when the app leaves and re-enters
 * the foreground. Each start increments the count and calls refreshOnForeground while a refresh is
 * pending; when the count falls to zero it marks a refresh pending, disposes any timer
 * subscription and, if the timer is enabled, fires a delay request.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.api.ApiConfig
import app.api.ApiSchedulers
import app.rx.AliasUtil
import app.monitor.AppErrorConsumer
import app.monitor.HBaseConsumer

import com.qc31.amap.AmapApp

class AppLifecycleCallbacks(val app: BaseApplication) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        app.startedCount++
        if (app.pendingRefresh) app.refreshOnForeground()
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        app.startedCount--
        if (app.startedCount == 0) {
            // The cast throws ClassCastException unless the application is an AmapApp; the local
            // name shadows the constructor property from here on.
            val app = app as AmapApp
            app.pendingRefresh = true
            val subscription = app.timerSubscription
            if (subscription != null) AliasUtil.dispose(subscription)
            if (app.timerEnabled) {
                // The same request source is passed as both arguments
                val source = ApiConfig.instance.api.delay()
                ApiSchedulers.applySchedulers(
                    source,
                    source
                ).subscribe(HBaseConsumer.INSTANCE_ONE, AppErrorConsumer(app, 2))
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
