package app.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import app.binding4.NaviFragmentBinding
import app.callbacks.FunInfoRegistry
import app.monitor.CarMapFragment
import app.storage.MmkvHolder
import com.amap.api.navi.AmapNaviPage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.NaviActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo
import com.qc31.gd_gps.ui.main.monitor.carinfo.CarInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup

/** Runs the function item tapped in the car map page's operation grid (MultiListener kind 1). */
class CarFunClickListener(val frag: CarMapFragment) : OnItemClickListener {

    override fun onItemClick(m: BaseQuickAdapter<*, *>, v: View, p: Int) {
        val i = frag.operInfoAdapter.data[p] as FunInfo
        // This mirrors the popup handler, but it uses the fragment's context and anchors the
        // driver popup on the binding root.
        if (!i.isCheckable) { com.bumptech.glide.AppSession.showToast(R.string.fun_disable_operation, frag.requireContext()) }
        else when (i.key) {
                "FunNavi" -> {
                    AmapNaviPage.getInstance().exitRouteActivity()
                    val iw = frag.carViewModel.gpsDetail
                    if (iw != null) {
                        val context = frag.requireContext()
                        val intent = Intent(context, NaviActivity::class.java)
                        intent.putExtra("plate", iw.carPlate)
                        intent.putExtra("eLat", iw.glat)
                        intent.putExtra("eLng", iw.glng)
                        intent.putExtra("bLat", iw.blat)
                        intent.putExtra("bLng", iw.blng)
                        context.startActivity(intent)
                    }
                }

                "FunCall" -> {
                    if (frag.carViewModel.drivers.isEmpty()) { com.bumptech.glide.AppSession.showToast(R.string.Driver_Data_Empty, frag.requireContext()) }
                    else if (frag.carViewModel.drivers.size == 1) {
                            val context = frag.requireContext()
                            val phone = frag.carViewModel.drivers[0].driverPhone
                            if (phone.isNullOrEmpty()) com.bumptech.glide.AppSession.showToast(R.string.Driver_Data_Empty, context)
                            else context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
                        } else (frag.mapSetting as DriversPopup).showDriversPopup((frag.binding!! as NaviFragmentBinding).root, ArrayList(frag.carViewModel.drivers))
                }

                "916" -> {
                    val context = frag.requireContext()
                    val intent = Intent(context, CarInfoActivity::class.java)
                    intent.putExtra("carId", frag.carViewModel.currentCarId)
                    context.startActivity(intent)
                }

                else -> {
                    FunInfoRegistry.startWithDetail(frag.requireContext(), MmkvHolder.funType(i.key), frag.carViewModel.gpsDetail)
                }
            }
    }
}
