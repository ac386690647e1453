/*
 * Supplies the contents of AMap info windows on the cars-mode map, choosing between two views kept
 * on the activity. The location marker gets a distance panel whose holder is stored in the view's
 * tag, and any other marker gets a banner list fed by the activity's car adapter. Each view is
 * inflated on first use and reused afterwards, so later calls only rebind data.
 */
package app.vehicle

import com.qc31.gd_gps.R
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.qc31.amap.ui.mode.CarsModeActivity

class CarsInfoWindowAdapter(
    val activity: CarsModeActivity
) : AMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker?): View? {
        return if (marker == activity.locationMarker) {
            val currentPanel = activity.panelView
            val holder = if (currentPanel == null) {
                val newPanel = View.inflate(activity, R.layout.item_search_no_data, null)
                activity.panelView = newPanel
                CarsInfoWindowHolder(activity, newPanel).also {
                    activity.panelView!!.tag = it
                }
            } else {
                currentPanel.tag as CarsInfoWindowHolder
            }
            // The holder is handed to the activity as its location callback before the distance
            // text is refreshed.
            activity.locationCallback = holder
            holder.bindDistance()
            activity.panelView!!
        } else {
            val markerData = marker?.`object`
            val markerItem = markerData as? MarkerItem
            val currentBanner = activity.bannerView
            val adapter = activity.carAdapter
            if (currentBanner == null) {
                val newBanner = View.inflate(activity, R.layout.banner, null)
                activity.bannerView = newBanner
                val recyclerView = newBanner.findViewById<RecyclerView>(R.id.my_banner)
                recyclerView.layoutManager = LinearLayoutManager(activity)
                recyclerView.adapter = adapter
                // Set only when the banner is first created, so the click listener is attached
                // once.
                adapter.setOnItemClickListener(CarsModeListener(activity, 2))
            }
            val items = markerItem?.items
            // A marker with no MarkerItem object passes null; the list is replaced as a whole on
            // each call.
            adapter.setList(items as Collection<ClusterItem>?)
            activity.bannerView!!
        }
    }

    /**
     * Returning null makes AMap draw its default window frame around the view from
     * getInfoContents.
     */
    override fun getInfoWindow(marker: Marker?): View? = null
}
