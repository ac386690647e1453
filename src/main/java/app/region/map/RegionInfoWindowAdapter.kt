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
    /**
     * getInfoWindow returns null, so AMap draws its default frame around the view returned here.
     */
    override fun getInfoContents(marker: Marker?): View? {
        val a = activity
        if (marker == a.locationMarker) {
            // The location panel is inflated once and reused. Its MarkerInfoHolder sits in the
            // view tag, so later calls only refresh the distance.
            if (a.mapPanel == null) {
                a.mapPanel = View.inflate(a, R.layout.topview, null)
                val vh = MarkerInfoHolder(a, a.mapPanel!!)
                a.mapPanel!!.tag = vh
            }
            val vh = a.mapPanel!!.tag as MarkerInfoHolder
            a.locationCallback = vh
            vh.updateDistanceText()
            return a.mapPanel
        }
        // A marker without a MarkerItem object sets the list to null.
        val clusterItem = marker?.getObject() as? MarkerItem
        // The bottom panel, its layout manager and its click listener are set up once. Later calls
        // only swap the list contents.
        if (a.bottomPanel == null) {
            a.bottomPanel = View.inflate(a, R.layout.driver_layout, null)
            val listView = a.bottomPanel!!.findViewById<RecyclerView>(R.id.listView)
            listView.layoutManager = LinearLayoutManager(a)
            listView.adapter = a.carAdapter
            a.carAdapter.setOnItemClickListener(RegionMapClickListener2(a, 1))
        }
        @Suppress("UNCHECKED_CAST")
        a.carAdapter.setList((if (clusterItem != null) clusterItem.items else null) as List<ClusterItem>?)
        return a.bottomPanel
    }

    public override fun getInfoWindow(marker: Marker?): View? {
        return null
    }
}
