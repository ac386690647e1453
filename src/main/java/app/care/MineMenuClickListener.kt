/*
 * Runs one menu action per click, selected by kind; kinds 0 and 3 to 10 and the else branch each
 * start a single activity from the fragment's context, while kinds 1 and 2 also send a logout
 * request bound to the fragment's scope. The request is subscribed to, not awaited, so kind 1
 * moves on to the login screen at once, whereas kind 2 ends the activity only from its consumers.
 */
package app.care

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.bus.LiveDataBus
import app.dispose.DisposeHelper
import app.holder.AppHolder
import app.locale.CacheManager
import app.rx.ScopedObservable
import app.scope.ScopeUtils.scopeOf as scopeConverter
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity
import com.qc31.gd_gps.ui.main.home.simple.HomeChooseActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.LogoutActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.StudyActivity
import com.qc31.gd_gps.ui.main.menu.VersionActivity
import com.qc31.gd_gps.ui.main.menu.customer.CustomerActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity

class MineMenuClickListener(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // a click after detachment fails here.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, AboutUsActivity::class.java))
            }
            1 -> {
                // Log out: clear local state, stop push, notify the server and return to the login screen
                LiveDataBus.get().map.clear()
                CacheManager.clearCache()
                // AppHolder.current may be null; then the timer and push steps are skipped, but
                // the server logout still runs. A null timerSubscription is likewise skipped
                // rather than disposed.
                val holder = AppHolder.current
                if (holder != null) {
                    val app = holder.value as AmapApp
                    app.timerEnabled = false
                    val disposable = app.timerSubscription
                    if (disposable != null) {
                        DisposeHelper.dispose(disposable)
                    }
                    PushManager.getInstance().turnOffPush(app)
                }
                val observable = ApiConfig.service().logout()
                val converter = scopeConverter(fragment.scopeProvider)
                // The request is tied to the fragment's scope through the converter, and its value
                // and error both go to LogoutConsumer's shared handlers.
                ScopedObservable(observable, converter.scope, 5)
                    .subscribe(LogoutConsumer.onNext, LogoutConsumer.onError)
                // These steps run right after subscribing, without waiting for the logout reply.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, LoginActivity::class.java))
                fragment.requireActivity().finish()
            }
            2 -> {
                // Exit: notify the server, then finish once it answers or fails
                val observable = ApiConfig.service().logout()
                val converter = scopeConverter(fragment.scopeProvider)
                ScopedObservable(observable, converter.scope, 5)
                    .subscribe(FinishOnErrorConsumer(fragment, 0), FinishOnErrorConsumer(fragment, 1))
            }
            3 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, LogoutActivity::class.java))
            }
            4 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, VersionActivity::class.java))
            }
            5 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, CustomerActivity::class.java))
            }
            6 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, StudyActivity::class.java))
            }
            7 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, HomeChooseActivity::class.java))
            }
            8 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, FastChooseActivity::class.java))
            }
            9 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, LoginHistoryActivity::class.java))
            }
            10 -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SystemSet2Activity::class.java))
            }
            else -> {
                fragment.requireActivity()
                // Every kind not matched above, negative values included, lands here.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ShareActivity::class.java))
            }
        }
    }
}
