/*
 * Handles the search screen's menu taps, the camera permission result and the QR scanner's return.
 * Tapping key 911 requests the camera permission with a fresh handler. Once permission is granted,
 * ScanQrActivity is launched through the activity's launcher. Its result arrives in
 * onActivityResult, which fetches the QR code for the returned link and hands success and failure
 * to QrResultConsumer kinds 0 and 1. Other keys go to MenuItemLauncher, a routed activity or an
 * embedded web page.
 */
package app.care

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.api.ApiConfig
import app.locale.Logger
import app.menu.MenuRouter
import app.permission.PermissionCallback
import app.util.ViewBindings
import app.util3.combineSources
import autodispose2.autoDispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuCfg
import com.qc31.gd_gps.ui.main.home.ExteWebActivity
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity

class SearchAllHandler(val activity: SearchAllActivity) :
    ActivityResultCallback<ActivityResult>, OnItemClickListener,
    PermissionCallback {
    override fun onPermissionResult(
        allGranted: Boolean,
        grantedList: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        if (allGranted) {
            activity.activityLauncher.launch(
                Intent(activity, ScanQrActivity::class.java).putExtra("isCar", true)
            )
            return
        }
        // Any denial, even of a single permission, ends here with a toast naming the camera
        // permission.
        com.bumptech.glide.AppSession.showToast(
            activity.getString(
                R.string.no_permissions,
                activity.getString(R.string.permission_camera)
            ), activity
        )
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        val data = activityResult.data
        // A null Intent, as when the scanner returns without data, skips the lookup. A missing
        // HTTP_LINK extra still triggers a fetch, with an empty link.
        if (data != null) {
            val link = data.getStringExtra("HTTP_LINK") ?: ""
            val qrCodeSource = ApiConfig.instance.timedApi.fetchQrCode(link)
            // autoDispose ties the subscription to the activity's scope provider, so it is
            // disposed with that scope instead of outliving it.
            combineSources(qrCodeSource, qrCodeSource)
                .autoDispose(activity.scopeProvider)
                .subscribe(
                    QrResultConsumer(activity, 0),
                    QrResultConsumer(
                        activity,
                        1
                    )
                )
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val menuCfg: MenuCfg = activity.searchAdapter.getItem(position)
        when (menuCfg.key) {
            "911" -> ViewBindings.permissionRequest(activity).permissions(Manifest.permission.CAMERA)
                .request(SearchAllHandler(activity))
            "101", "103", "104", "109", "901", "903", "909" ->
                MenuItemLauncher(activity, menuCfg, 0).launch()
            "102", "106", "110", "111", "905", "912" ->
                MenuItemLauncher(activity, menuCfg, 1).launch()
            else -> {
                // Fallback order: an empty webUrl opens the activity that MenuRouter maps to the
                // key. A URL containing OilFee# opens the OilFee# route with the title. Any other
                // URL loads in ExteWebActivity under the "other" extra.
                val webUrl = menuCfg.webUrl
                if (webUrl.length == 0) {
                    activity.startActivity(
                        Intent(activity, MenuRouter.activityClassOf(menuCfg.key))
                    )
                    return
                }
                Logger.d(
                    "menu.webUrl====" + webUrl
                )
                if (webUrl.contains("OilFee#")) {
                    activity.startActivity(
                        Intent(activity, MenuRouter.activityClassOf("OilFee#"))
                            .putExtra("title", menuCfg.title)
                    )
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            ExteWebActivity::class.java
                        )
                            .putExtra("title", menuCfg.title)
                            .putExtra("other", menuCfg.webUrl)
                    )
                }
            }
        }
    }
}
