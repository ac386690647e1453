package app.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import app.callbacks.FunInfoRegistry
import app.storage.MmkvHolder
import com.amap.api.navi.AmapNaviPage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.amap.ui.PopupActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

/** Runs the function item tapped in the car popup's operation grid (MultiListener kind 17). */
class PopupFunClickListener(val u: PopupActivity) : OnItemClickListener {

    override fun onItemClick(m: BaseQuickAdapter<*, *>, v: View, p: Int) {
        val i = u.operAdapter.data[p] as FunInfo
        // A disabled function only shows a notice and never reaches the key dispatch.
        if (!i.isCheckable) { com.bumptech.glide.AppSession.showToast(R.string.fun_disable_operation, u) }
        else when (i.key) {
                "FunNavi" -> {
                    // Any open route page is closed before a new navigation screen starts.
                    AmapNaviPage.getInstance().exitRouteActivity()
                    val iw = u.viewModel.gpsDetail
                    // Without GPS detail nothing starts and no notice is shown.
                    if (iw != null) {
                        val intent = Intent(u, NaviActivity::class.java)
                        intent.putExtra("plate", iw.carPlate)
                        intent.putExtra("eLat", iw.glat)
                        intent.putExtra("eLng", iw.glng)
                        intent.putExtra("bLat", iw.blat)
                        intent.putExtra("bLng", iw.blng)
                        u.startActivity(intent)
                    }
                }
                "FunCall" -> {
                    // With no drivers, a notice is shown. With one driver, the dialer opens
                    // directly; ACTION_DIAL only fills in the number, so no call permission is
                    // needed. With several drivers, a popup lets the user pick one.
                    if (u.viewModel.drivers.isEmpty()) { com.bumptech.glide.AppSession.showToast(R.string.Driver_Data_Empty, u) }
                    else if (u.viewModel.drivers.size == 1) {
                            val phone = u.viewModel.drivers[0].driverPhone
                            // A single driver with a null or empty phone gets the same notice as
                            // having no drivers.
                            if (phone.isNullOrEmpty()) com.bumptech.glide.AppSession.showToast(R.string.Driver_Data_Empty, u)
                            else u.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                        } else (u.firstLazy.value as DriversPopup).showDriversPopup(u.window.decorView, ArrayList(u.viewModel.drivers))
                }
                "916" -> {
                    val intent = Intent(u, CarInfoActivity::class.java)
                    intent.putExtra("carId", u.viewModel.currentCarId)
                    u.startActivity(intent)
                }
                else -> FunInfoRegistry.startWithDetail(u, MmkvHolder.funType(i.key), u.viewModel.gpsDetail)
            }
    }
}
