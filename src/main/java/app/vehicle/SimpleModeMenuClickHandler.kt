/*
 * Routes the simple-mode menu clicks by index. Most indices open a menu screen, indices 2 and 3
 * log out, and 6 opens a car picker through the activity's resultLauncher. Every index not
 * matched, from 8 upward and any negative index, opens system settings. Index 2 clears local state
 * and goes to the login screen at once without waiting for the logout reply. Index 3 only sends
 * the request.
 */
package app.vehicle

import android.content.Intent
import android.view.View
import autodispose2.AutoDispose
import app.bus.LiveDataBus
import com.igexin.sdk.PushManager
import com.qc31.amap.AmapApp
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.teamcars.TeamsCarsActivity
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.StudyActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity
import app.util2.AppFlags
import app.care.CareModeResultConsumer
import app.holder.AppHolder
import network.ApiService
import app.locale.CacheManager

class SimpleModeMenuClickHandler(
    private val activity: SimpleModeActivity,
    private val index: Int
) : Function1<View, Unit> {
    override fun invoke(it: View)  {
        when (index) {
            0 -> {
                activity.startActivity(Intent(activity, ShareActivity::class.java))
            }
            1 -> {
                activity.startActivity(Intent(activity, AboutUsActivity::class.java))
            }
            2 -> {
                // 退出登录：清理缓存、关闭推送，然后回到登录页
                LiveDataBus.get().map.clear()
                CacheManager.clear()
                val holder = AppHolder.instance
                // Stopping the timer and turning off push are skipped when AppHolder has no
                // instance, but the logout request and the navigation still happen.
                if (holder != null) {
                    // The held app is cast to AmapApp, so any other application type throws
                    // ClassCastException here.
                    val app = holder.app as AmapApp
                    app.timerEnabled = false
                    app.timerSubscription?.dispose()
                    PushManager.getInstance().turnOffPush(app)
                }
                // The request is bound to the activity's scope provider, so AutoDispose disposes
                // it when that scope ends. Its outcome goes to CareModeResultConsumer's shared
                // handlers rather than back to this screen.
                ApiService.getService().logout()
                    .to(AutoDispose.autoDisposable(activity.scopeProvider))
                    .subscribe(CareModeResultConsumer.hBaseBeanHandler, CareModeResultConsumer.throwableHandler)
                activity.startActivity(Intent(activity, LoginActivity::class.java))
                // finish() removes this screen from the back stack, so pressing back on the login
                // screen does not return to the logged-out menu.
                activity.finish()
            }
            3 -> {
                // Unlike index 2, this only sends the logout request and leaves what follows to
                // SimpleModeResultConsumer 3 and 4.
                ApiService.getService().logout()
                    .to(AutoDispose.autoDisposable(activity.scopeProvider))
                    .subscribe(SimpleModeResultConsumer(activity, 3), SimpleModeResultConsumer(activity, 4))
            }
            4 -> {
                activity.startActivity(Intent(activity, StudyActivity::class.java))
            }
            5 -> {
                activity.startActivity(Intent(activity, MassageInfoActivity::class.java))
            }
            6 -> {
                // The car name label is reset to the activity's current carName before the picker
                // opens.
                activity.binding.tvCarName.setText(activity.carName)
                // Both branches pass VideoCar=true and return through resultLauncher. Team
                // users pick from team cars, and others pick from the plain car list.
                if (AppFlags.teamMode)
                    activity.resultLauncher.launch(Intent(
                        activity, TeamsCarsActivity::class.java).apply {
                        putExtra("VideoCar", true)
                    })
                else activity.resultLauncher.launch(Intent(activity,
                        ChooseCarActivity::class.java).apply { putExtra("VideoCar", true) })
            }
            7 -> {
                activity.startActivity(Intent(activity, LoginHistoryActivity::class.java))
            }
            else -> {
                // Any index not matched above, from 8 upward and including negative values, lands
                // here.
                activity.startActivity(Intent(activity, SystemSet2Activity::class.java))
            }
        }
    }
}
