/*
 * Supplies AMap info-window contents: the location marker gets a distance panel, and every other
 * marker gets a list of the cars in its cluster. Both views are inflated once, kept on the
 * activity and reused. Because getInfoWindow returns null, the map places these contents in its
 * default window frame.
 */
package app.region.map

import com.qc31.gd_gps.R

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.qc31.amap.ui.region.RegionMapActivity
import app.map.cluster.MarkerItem
import app.map.cluster.ClusterItem

class RegionInfoWindowAdapter(private val activity: RegionMapActivity) : AMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker?): View? {
        // The holder is stored as the panel's tag so later calls reuse it. It is also registered
        // as the activity's locationCallback on every call before its text is refreshed.
        if (marker == activity.locationMarker) {
            if (activity.mapPanel == null) {
                activity.mapPanel = View.inflate(activity, R.layout.topview, null)
                val vh = MarkerInfoHolder(activity, activity.mapPanel!!)
                activity.mapPanel!!.tag = vh
            }
            val vh = activity.mapPanel!!.tag as MarkerInfoHolder
            activity.locationCallback = vh
            vh.updateDistanceText()
            return activity.mapPanel
        }
        // A marker whose object is not a MarkerItem gives the car adapter a null list.
        val clusterItem = marker?.getObject() as? MarkerItem
        if (activity.bottomPanel == null) {
            activity.bottomPanel = View.inflate(activity, R.layout.driver_layout, null)
            val listView = activity.bottomPanel!!.findViewById<RecyclerView>(R.id.listView)
            listView.layoutManager = LinearLayoutManager(activity)
            listView.adapter = activity.carAdapter
            // The click listener is attached only once, together with the first inflation.
            activity.carAdapter.setOnItemClickListener(RegionMapClickListener2(activity, 1))
        }
        @Suppress("UNCHECKED_CAST")
        activity.carAdapter.setList((if (clusterItem != null) clusterItem.items else null) as List<ClusterItem>?)
        return activity.bottomPanel
    }

    public override fun getInfoWindow(marker: Marker?): View? {
        return null
    }
}
