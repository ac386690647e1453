/*
 * Runs one menu or list action on the car-user screen, chosen by the switchId fixed at
 * construction, and casts the argument to what that case expects. Most cases cast to View and
 * start an activity from the host. Case 3 instead takes a CarInfo and updates the host's pending
 * fields, its view model and the title. Both logout paths use the API repository's logout call
 * bound to the host's scope provider, so the subscription is disposed with the host.
 */
package ui.caruser

import android.content.Intent
import android.view.View
import app.di.ViewUtils
import app.locale.CacheManager
import autodispose2.autoDispose
import com.qc31.amap.ui.caruser.CarUserActivity
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.menu.AboutUsActivity
import com.qc31.gd_gps.ui.main.menu.LoginHistoryActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.StudyActivity

class CarUserClickHandler(private val host: CarUserActivity, private val switchId: Int) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (switchId) {
            0 -> {
                view as View
                val source = ViewUtils.apiRepository().logout()
                val scopeProvider = host.scopeProvider
                // Handlers 4 and 5 clear the cache on a response and on an error, so this logout
                // clears it whichever way the request ends.
                val onNext = ErrorConsumer(4)
                val onError = ErrorConsumer(5)
                source.autoDispose(scopeProvider).subscribe(onNext, onError)
            }
            1 -> {
                view as View
                host.startActivity(Intent(host, ShareActivity::class.java))
            }
            2 -> {
                view as View
                host.startActivity(Intent(host, StudyActivity::class.java))
            }
            3 -> {
                // Here the argument is a CarInfo, not a View, and any other type fails the cast.
                val info = view as CarInfo
                host.pendingQuery = info.carName
                host.pendingTitle = info.carPlate
                val userViewModel = host.userViewModel
                userViewModel.carName.value = info.carPlate
                // A null videos value is stored as an empty string.
                userViewModel.carChannelData.value = info.videos ?: ""
                host.binding.tvCallTitle.text = info.carPlate
            }
            4 -> {
                view as View
                host.startActivity(Intent(host, MassageInfoActivity::class.java))
            }
            // Cases 4 and 5 open the same screen.
            5 -> {
                view as View
                host.startActivity(Intent(host, MassageInfoActivity::class.java))
            }
            6 -> {
                view as View
                host.startActivity(
                    Intent(
                        host,
                        LoginHistoryActivity::class.java
                    )
                )
            }
            7 -> {
                view as View
                host.startActivity(Intent(host, AboutUsActivity::class.java))
            }
            8 -> {
                view as View
                host.startActivity(
                    Intent(
                        host,
                        SydeMexActivity::class.java
                    )
                )
            }
            else -> {
                // Reached by every switchId not matched above, including negative ones.
                view as View
                // Cache entries are cleared before the logout request is fired. Its handlers only cast what
                // they receive.
                CacheManager.clearCacheEntries()
                val source = ViewUtils.apiRepository().logout()
                val scopeProvider = host.scopeProvider
                source.autoDispose(scopeProvider).subscribe(ErrorConsumer.logger, ErrorConsumer.noOp)
                // The login screen is started and this activity finished without waiting for the
                // logout response.
                host.startActivity(Intent(host, LoginActivity::class.java))
                host.finish()
            }
        }
    }

}
