/*
 * Supplies info window contents for AMap markers, building each of its two views once, storing it
 * on the activity and reusing it for later markers. The location marker gets a distance view
 * driven by a DistanceViewHolder, and every other marker gets a list of the cars in its cluster.
 */
package app.zalleno.map

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.qc31.amap.R
import com.qc31.amap.ui.zalleno.MultiVehicleActivity

import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem

class MultiVehicleInfoWindowAdapter(val activity: MultiVehicleActivity) : AMap.InfoWindowAdapter{
    /**
     * Returning null keeps the map's default window frame and makes the map ask getInfoContents
     * for the body.
     */
    override fun getInfoWindow(marker: Marker?): View? {
         return null
    }

    override fun getInfoContents(marker: Marker?): View? {
        val dataStatus = activity.run {
            loadingView
        }
        return when{
            marker == activity.locationMarker -> {
                // The holder is kept in the view's tag so later calls reuse it. It is also handed
                // to the activity as pendingCallback before the distance is refreshed.
                val holder = if(dataStatus == null){
                    val view = View.inflate(activity , R.layout.notaddress_item,null)
                    activity.loadingView = view
                    DistanceViewHolder(activity, view).also {
                        view.tag = it
                    }
                }else{
                    dataStatus.tag as DistanceViewHolder
                }
                activity.pendingCallback = holder
                holder.refreshDistance()
                activity.loadingView!!
            }
            else -> {
                val dataStatus2 = marker?.`object` as? MarkerItem
                val withViewHolder = activity.run{
                    placeholderView
                }
                var withDataStatus2 = activity.run{
                    carAdapter
                }
                // The RecyclerView is set up only on first inflation. After that, each call just
                // replaces the adapter's list, passing null when the marker's object is not a
                // MarkerItem.
                if(withViewHolder == null){
                    val view = View.inflate(activity, R.layout.build_item,null)
                    activity.placeholderView = view
                    view.findViewById<RecyclerView>(R.id.recyclerView).apply {
                        layoutManager= LinearLayoutManager(activity)
                        adapter = withDataStatus2
                        withDataStatus2.setOnItemClickListener(ActionKey(activity,1))
                    }
                }
                @Suppress("UNCHECKED_CAST")
                withDataStatus2.setList(dataStatus2?.items as List<ClusterItem>?)
                activity.placeholderView!!
            }
        }
    }
}
