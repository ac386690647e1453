/*
 * Reacts to taps on the repairs list of RepairsActivity. A row tap highlights the row and moves
 * the map to the vehicle. Taps on child views open the photo list, navigation or the detail
 * screen. The detail screen is launched through the activity's result launcher, and its return
 * triggers a reload in the view model. All handlers read the row from the activity's adapter by
 * position, and coordinates arrive as strings.
 */
package ui.repairs

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.LoadingDialogHelper
import app.locale.Logger
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.ui.repairs.RepairsActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairPhotoActivity

class RepairsItemListener (
    private val activity: RepairsActivity,
) : OnItemClickListener, OnItemChildClickListener, ActivityResultCallback<ActivityResult> {


    /** 维修详情页面返回时，刷新数据 */
    override fun onActivityResult(result: ActivityResult): Unit =
        activity.viewModel.loadRepairs()

    /** 列表中控件点击事件 */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Unit =
        with(activity) {
            // Inside with(activity), this.adapter is the activity's adapter, while the bare name
            // adapter would be the callback parameter.
            val info = this.adapter.data[position]
            when (view.id) {
                R.id.info -> {
                    val imgs = info.imgs
                    // The return leaves onItemChildClick itself, since with is inline, so no photo
                    // screen opens for a row without images.
                    if (imgs.isEmpty()) {
                        AppSession.showToast(this, R.string.imgs_empty)
                        return
                    }
                    val intent = Intent(this, RepairPhotoActivity::class.java)
                    intent.putExtra("data", imgs)
                    intent.putExtra("title", info.plate)
                    startActivity(intent)
                }
                R.id.call -> {
                    // Navigation needs all four coordinates, and a value is rejected only when its
                    // text is exactly 0.0.
                    if (info.blat == "0.0" || info.blng == "0.0" || info.glat == "0.0" || info.glng == "0.0") {
                        AppSession.showToast(R.string.coordinate_err, this)
                        return
                    }

                    // The g coordinates go to the end extras and the b coordinates to the begin
                    // extras.
                    val intent = Intent(this, NaviActivity::class.java)
                    intent.putExtra("plate", info.plate)
                    intent.putExtra("eLat", info.glat)
                    intent.putExtra("eLng", info.glng)
                    intent.putExtra("bLat", info.blat)
                    intent.putExtra("bLng", info.blng)
                    startActivity(intent)
                }
                R.id.detail -> {
                    Logger.log("上下文   clear     ")
                    // Before the detail screen opens, the shared loading-dialog state is torn
                    // down: a showing dialog is dismissed, and the alert dialog, activity
                    // reference and animator are dropped, with the animator cancelled first.
                    val dialog = LoadingDialogHelper.dialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                    LoadingDialogHelper.alertDialog = null
                    LoadingDialogHelper.activityWeakReference?.clear()
                    LoadingDialogHelper.activityWeakReference = null
                    LoadingDialogHelper.loadingAnimator?.cancel()
                    LoadingDialogHelper.loadingAnimator = null

                    val intent = Intent(this, RepairInfoActivity::class.java)
                    intent.putExtra("data", info)
                    // Launching through resultLauncher, not startActivity, is what makes the
                    // return from details reach onActivityResult and reload the list.
                    resultLauncher.launch(intent)
                }
                else -> Unit
            }
        }

    /** 列表点击事件，控制地图移动到车辆位置 */
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Unit =
        with(activity) {
            val info = this.adapter.data[position]
            this.adapter.selectedPosition = position
            // A full data change redraws every row, so the old highlight clears and the new one
            // appears.
            this.adapter.notifyDataSetChanged()

            // Either coordinate equal to 0.0 shows the error instead, and a null value fails at
            // the !! below.
            if (info.glat != "0.0" && info.glng != "0.0") {
                val latitude = info.glat!!.toDouble()
                val longitude = info.glng!!.toDouble()
                val coordinate = LatLng(latitude, longitude)
                MapUtil.moveCameraToZoom(map2, coordinate)
            } else {
                val string = getString(R.string.coordinate_err)
                AppSession.showToast(string, this)
            }
        }
}
