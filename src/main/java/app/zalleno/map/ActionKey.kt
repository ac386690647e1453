package app.zalleno.map

import android.view.View
import app.map.cluster.ClusterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.amap.ui.zalleno.MultiVehicleActivity

/**
 * Item clicks of MultiVehicleActivity's lists; kind 1 is the car list of a cluster's info window:
 * the tapped car is selected and followed.
 */
class ActionKey(private val activity: MultiVehicleActivity, private val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as ClusterItem
        activity.locationFixed = true
        activity.followCar = true
        activity.vehicleViewModel.selectCar(item.carId)
    }
}
