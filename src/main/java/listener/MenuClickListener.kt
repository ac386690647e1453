package listener

import android.Manifest
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.care.MenuInfoBean
import app.care.MenuLauncher
import app.care.RealVideoState
import app.listener.MenuClickCallback
import app.menu.MenuRouter
import app.util2.MenuManager
import com.permissionx.guolindev.PermissionX
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.ui.main.home.ExteWebActivity
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.menu.ShareActivity
import com.qc31.gd_gps.ui.main.menu.set.SystemSet2Activity

/**
 * Opens a tapped menu of a home tab (kind 25: the all-menus page) the way the quick grid does:
 * the map and list keys through MenuLauncher, 911 the car scan after the camera permission,
 * server web menus in ExteWebActivity and every other key its native screen. A tapped row of
 * HomeMoreFragment's own list opens the screen of its title where this app has one (settings, car
 * sharing, as the "me" tab opens them); the other rows open nothing.
 */
class MenuClickListener(private val fragment: Fragment, private val kind: Int) : MenuClickCallback, (MenuInfoBean) -> Unit {
    override fun invoke(item: MenuInfoBean) {
        val context = fragment.requireContext()
        val screen = when (item.title) {
            context.getString(R.string.ra_settings) -> SystemSet2Activity::class.java
            context.getString(R.string.ra_Vehicle_sharing) -> ShareActivity::class.java
            else -> return
        }
        fragment.startActivity(Intent(context, screen))
    }

    override fun onClick(menu: MenuNo) {
        when (menu.key) {
            "101", "103", "104", "109", "901", "903", "909" -> MenuLauncher(fragment, menu, 0).launch()
            "102", "106", "110", "111", "905", "912" -> MenuLauncher(fragment, menu, 1).launch()
            "911" -> PermissionX.init(fragment).permissions(Manifest.permission.CAMERA).request { allGranted, _, _ ->
                val activity = fragment.requireActivity()
                if (allGranted) {
                    ViewModelProvider(activity)[RealVideoState::class.java].qrLauncher
                        ?.launch(Intent(activity, ScanQrActivity::class.java).putExtra("isCar", true))
                } else {
                    com.bumptech.glide.AppSession.showToast(
                        activity.getString(R.string.no_permissions, activity.getString(R.string.permission_camera)),
                        activity
                    )
                }
            }
            else -> {
                val config = MenuManager.findMenuConfig(menu.key) ?: return
                val context = fragment.requireContext()
                val intent = when {
                    config.webUrl.isEmpty() -> Intent(context, MenuRouter.activityClassOf(menu.key))
                    config.webUrl.contains("OilFee#") -> Intent(context, MenuRouter.activityClassOf("OilFee#")).putExtra("title", config.title)
                    else -> Intent(context, ExteWebActivity::class.java).putExtra("title", config.title).putExtra("other", config.webUrl)
                }
                fragment.startActivity(intent)
            }
        }
    }
}
