/*
 * Routes taps on FastFragment's menu list and handles the camera permission answer. A tap reads
 * the MenuNo at that position and its menu config. Depending on the key it then hands the item to
 * MenuLauncher in mode 0 or 1, requests the camera permission with this object as the callback, or
 * starts a screen chosen from the config's web URL.
 */
package app.care

import android.Manifest
import android.content.Intent
import android.view.View
import app.locale.Logger
import app.storage.MmkvHolder
import app.util2.MenuManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.MenuNo
import com.qc31.gd_gps.ui.main.home.ExteWebActivity
import com.qc31.gd_gps.ui.main.home.ScanQrActivity
import com.qc31.gd_gps.ui.main.home.home.FastFragment
import app.menu.MenuRouter

import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
class FastMenuClickListener(
    val fragment: FastFragment
):OnItemClickListener,
    RequestCallback {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val a= fragment
        // The position indexes the fragment's adapter data; each entry must be a MenuNo or the cast
        // throws.
        val item = a.adapter.data[position] as MenuNo
        val statusViewModel=app.util2.MenuManager.statusViewModel
        // The lookup runs before the key switch, so every tapped key needs a config entry,
        // including keys sent to MenuLauncher; otherwise the !! throws a NullPointerException.
        val menu =  MenuManager. findMenuConfig(item.key)!!

        when (item.key) {

            "101",
            "103",
            "104",
            "109",
            "901",
            "903",
            "909" -> {
                // requireActivity throws IllegalStateException when the fragment is no longer
                // attached, so nothing is launched in that case.
                a.requireActivity()
                MenuLauncher(
                    a,
                    item,
                    0
                ).launch()
            }

            "102",
            "106",
            "110",
            "111",
            "905",
            "912" -> {
                a.requireActivity()
                MenuLauncher(
                    a,
                    item,
                    1
                ).launch()
            }

            "911" -> {
                a.requireActivity()
                PermissionX.init(a)
                    .permissions(
                        Manifest.permission.CAMERA
                    ).request(this)
            }

            else -> {

                val url = menu.webUrl

                // An empty URL means a native screen, whose activity class is looked up by the
                // menu key.
                if (url.length == 0) {
                    a.startActivity(Intent( a.requireContext(), MmkvHolder. activityClassFor(item.key)))
                    return
                }
                Logger. log("menu.webUrl====$url")
                // A URL containing OilFee# opens the screen that MenuRouter maps to OilFee#,
                // passing the menu title instead of loading the web page.
                if (url.contains("OilFee#")) {
                    a.startActivity(Intent( a.requireContext(), MenuRouter.activityClassOf("OilFee#")).putExtra("title", menu.title))
                    return
                }

                // All other URLs load in ExteWebActivity, with the address passed under the extra
                // other.
                a.startActivity(Intent(a.requireContext(), ExteWebActivity::class.java)
                    .putExtra("title", menu.title)
                    .putExtra("other", menu.webUrl))
            }
        }

    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        val a = fragment
        if (allGranted) {
            val launcher = a.viewModel.qrLauncher

            // If no launcher is registered, the grant is ignored and no scanner opens.
            if (launcher != null) {
                val context = a.requireContext()
                val intent = Intent(context, ScanQrActivity::class.java)
                intent.putExtra("isCar", true)
                launcher. launch(intent)
            }
            return
        }

        val text = a.getString(
            R.string.permission_denied_format,
            a.getString(
                R.string.permission_camera_name
            )
        )
        val context = a.requireContext()
        com.bumptech.glide.AppSession.showToast(text, context)
    }
}
