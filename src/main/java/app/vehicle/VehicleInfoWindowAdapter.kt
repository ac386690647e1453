package app.vehicle

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.cluster.ClusterItem
import app.map.cluster.MarkerItem
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.qc31.amap.ui.mode.MultiVehicleFragment
import com.qc31.gd_gps.R

class VehicleInfoWindowAdapter(private val fragment: MultiVehicleFragment) : AMap.InfoWindowAdapter {

    private val carAdapter
        get() = fragment.mCarAdapter
    private val emptyView: View?
        get() = fragment.mEmptyView

    /**
     * The location marker reuses one cached empty layout, with its DistanceTextUpdater kept in the view
     * tag. Every other marker reuses one cached list view, refilled with that marker's cluster
     * items.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return if (marker == fragment.mLocationMarker) {
            val layout = emptyView
            val updater: DistanceTextUpdater
            if (layout == null) {
                val emptyLayout = View.inflate(fragment.requireContext(), R.layout.layout_empty, null)
                fragment.mEmptyView = emptyLayout
                updater = DistanceTextUpdater(fragment, emptyLayout)
                emptyLayout.tag = updater
            } else {
                // The tag is set together with mEmptyView on first inflation, so a cached layout
                // already carries its DistanceTextUpdater.
                updater = layout.tag as DistanceTextUpdater
            }
            fragment.mRefreshCallback = updater
            updater.updateDistance()
            fragment.mEmptyView!!
        } else {
            val markerItem = marker?.`object` as? MarkerItem
            if (fragment.mLoadingView == null) {
                View.inflate(fragment.requireContext(), R.layout.layout_list, null).also { binding ->
                    fragment.mLoadingView = binding
                    binding.findViewById<RecyclerView>(R.id.listview).apply {
                        layoutManager = LinearLayoutManager(fragment.requireContext())
                        adapter = carAdapter
                        carAdapter.setOnItemClickListener(VehicleFragmentHandler(fragment, 3))
                    }
                }
            }
            // A marker whose object is not a MarkerItem passes null here.
            carAdapter.setList(markerItem?.items as Collection<ClusterItem>?)
            fragment.mLoadingView!!
        }
    }

    /**
     * Returning null keeps the map's default window frame, and getInfoContents supplies only the
     * contents.
     */
    override fun getInfoWindow(marker: Marker?): View? {
        return null
    }
}
