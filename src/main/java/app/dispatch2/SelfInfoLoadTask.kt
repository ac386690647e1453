package app.dispatch2

import app.api.ResponseMapper
import app.callbacks.AboutUsDataConsumer
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util3.combineSources
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity

/**
 * Loads the user's own account details into the about screen's list; on failure the screen loads
 * the platform's about-us details instead (ActionRunnable kind 2).
 */
class SelfInfoLoadTask(val activity: AboutUsActivity) : Runnable {
    override fun run() {
        val self = AppUtils.repository().api.getSelf()
        val request = combineSources(self, self).map(ResponseMapper.selfInfo)
        // The subscription is tied to the activity's scope, so results stop arriving once that
        // scope ends.
        ScopedObservable(request, AppUtils.scopeOf(activity.scopeProvider).scope, 5).subscribe(
            AboutUsDataConsumer(activity, 1),
            AboutUsDataConsumer(activity, 2)
        )
    }
}
