/*
 * Shows the stops of a queried vehicle track on a map and in a swipeable pager. On the first
 * resume of each view it fills the pager from the cached track, draws the whole path with start
 * and end markers, and attaches the click and page listeners. StopPageCallback then moves one
 * shared stop marker to the selected page, using selectedIndex, stopCount, stopMarker and
 * getStopIcon from here. The map view is driven through the fragment's lifecycle callbacks.
 * onDestroyView resets firstResume and the marker so that a recreated view is set up again.
 */
package app.historyline.map

import android.os.Bundle
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.maplib.StopMarker
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine
import com.qc31.gd_gps.ui.adapter.StopLineAdapter
import com.qc31.gd_gps.ui.popup.StopPopup
import app.bus.LiveDataBus
import app.binding3.TabPagerBinding
import app.analytics.LoadingDialogHelper
import app.locale.LanguageManager
import app.dispatch.StopLineClickListener
import app.storage.MmkvHolder
import app.util2.DictionaryCache

/**
 * extra is handed only to the stop adapter; carName and carId are kept as public properties.
 */
class StopFragment(
    val carName: String,
    val carId: String,
    private val extra: String?
) : Fragment() {

    lateinit var binding: TabPagerBinding
    lateinit var map: AMap

    /**
     * Track points in path order, cleared and refilled on each setup; the first and last become
     * the start and end markers.
     */
    private val pathPoints = ArrayList<LatLng>()

    /**
     * Created on first use and kept for the fragment's lifetime, so a recreated view reuses the
     * same adapter.
     */
    val stopAdapter: Lazy<StopLineAdapter> = lazy { StopLineAdapter(extra) }

    /**
     * Read from the queried track once, on first access; later changes to the cache are not seen.
     */
    private val stops: Lazy<List<HistoryLine.StopData>?> = lazy {
        DictionaryCache.historyLineA?.stopData
    }

    /**
     * True until the first onResume of the current view runs the one-time setup; onDestroyView
     * sets it back.
     */
    private var firstResume = true
    /**
     * Zero-based pager position of the stop on screen, written by StopPageCallback.
     */
    var selectedIndex = 0
    var stopMarker: Marker? = null
    /**
     * Total number of stops, set only when the track has stops, so it stays 0 otherwise.
     */
    var stopCount = 0

    private val emptyView: Lazy<View> = lazy {
        MapUtil.emptyView(requireContext(), getString(R.string.no_stop_points))
    }

    /**
     * Stop icons keyed by the one-based stop number; the capacity is the runtime's maximum heap
     * measured in kilobytes.
     */
    private val iconCache = object : LruCache<Int, BitmapDescriptor>((Runtime.getRuntime().maxMemory() / 1024).toInt()) {
        // Entries are weighed in kilobytes, matching the capacity above
        override fun sizeOf(key: Int, value: BitmapDescriptor): Int = value.bitmap.byteCount / 1024
    }

    companion object {
        /**
         * Scales the marker to double size over one second, then the end listener swaps in the
         * reverse animation so it shrinks back over another second.
         */
        fun bounceMarker(marker: Marker) {
            val anim = ScaleAnimation(1.0f, 2.0f, 1.0f, 2.0f)
            anim.setDuration(1000L)
            anim.setFillMode(0)

            val back = ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f)
            back.setDuration(1000L)
            back.setFillMode(0)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart() {}
                override fun onAnimationEnd() {
                    marker.setAnimation(back)
                    marker.startAnimation()
                }
            })
            marker.setAnimation(anim)
            marker.startAnimation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_stop, container, false)
        // viewId always holds the ID currently being looked up, so when a lookup fails the nested
        // checks fall through and the exception names exactly that view.
        var viewId = R.id.linChe
        val mvStop = root.findViewById<ImageView>(R.id.linChe)
        if (mvStop != null) {
            viewId = R.id.i01
            val mvStopNext = root.findViewById<ImageView>(R.id.i01)
            if (mvStopNext != null) {
                viewId = R.id.nextImage
                val mvTipLine = root.findViewById<ImageView>(R.id.nextImage)
                if (mvTipLine != null) {
                    viewId = R.id.previousImage
                    val mvTipStop = root.findViewById<ImageView>(R.id.previousImage)
                    if (mvTipStop != null) {
                        viewId = R.id.mTvVoip
                        val mvTrail = root.findViewById<TextureMapView>(R.id.mTvVoip)
                        if (mvTrail != null) {
                            viewId = R.id.viewNumText
                            val viewNumText = root.findViewById<TextView>(R.id.viewNumText)
                            if (viewNumText != null) {
                                viewId = R.id.mTextureMapView
                                val vpStopLine = root.findViewById<ViewPager2>(R.id.mTextureMapView)
                                if (vpStopLine != null) {
                                    // All seven views were found; the root is cast to
                                    // LinearLayout, which throws if the layout root is another
                                    // type.
                                    binding = TabPagerBinding(root as LinearLayout, mvStop, mvStopNext, mvTipLine, mvTipStop, mvTrail, viewNumText, vpStopLine)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val missingId = root.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The privacy consent flags are set before mapView.onCreate and before the map is first
        // read.
        MapsInitializer.updatePrivacyShow(requireContext(), true, true)
        MapsInitializer.updatePrivacyAgree(requireContext(), true)
        // mapView.onCreate has to run before map is read, because the map object comes from the
        // created view.
        binding.mapView.onCreate(savedInstanceState)
        map = binding.mapView.map
        MapUtil.setMapControls(map, false)
        // Observed with the view as lifecycle owner, so the observer lives as long as this
        // view.
        LiveDataBus.getInstance().getChannel("StopNum", Any::class.java).observe(viewLifecycleOwner, ObserverDispatcher(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Setup runs once per view; later resumes only forward onResume to the map view.
        if (firstResume) {
            firstResume = false
            val mmkv = MmkvHolder.saveMMKV
            // isScroll defaults to true and is cleared at once, so the hint popup appears only
            // while the stored flag is still unset.
            if (mmkv.decodeBool("isScroll", true)) {
                mmkv.encode("isScroll", false)
                StopPopup(requireContext()).showAtLocation(binding.root, 0, 0, 0)
            }
            binding.ivPrevious.visibility = View.INVISIBLE
            binding.ivNext.visibility = View.INVISIBLE
            binding.vpStopLine.adapter = stopAdapter.value

            val stopList = getStops()
            // With no stops only the empty view is shown, and no path, markers or stopCount are
            // set; the listeners below are still attached.
            if (stopList.isNullOrEmpty()) {
                stopAdapter.value.setEmptyView(emptyView.value)
            } else {
                stopAdapter.value.setList(getStops())
                // Reads the cached track again for its locations, while the stops list was taken
                // from the cache on first access.
                val line = DictionaryCache.historyLineA!!
                val boundsBuilder = LatLngBounds.builder()
                pathPoints.clear()
                for (location in line.locations) {
                    val point = LatLng(location.glat.toDouble(), location.glng.toDouble())
                    pathPoints.add(point)
                    boundsBuilder.include(point)
                }
                // The camera fits every track point with 100 pixels of padding.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100))

                val polylineOptions = PolylineOptions()
                polylineOptions.setPoints(pathPoints)
                polylineOptions.width(20f).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ic_track_texture))
                polylineOptions.setDottedLine(true)
                map.addPolyline(polylineOptions)

                val startPoint = pathPoints.first()
                val endPoint = pathPoints.last()
                // Start and end icons follow the current language, and both markers are made
                // non-clickable so taps on them do not reach the marker click listener.
                val startIcon = if (LanguageManager.isEnglish()) R.mipmap.ic_marker_start_en else R.mipmap.ic_marker_start_zh
                MapUtil.addMarkerWithIcon(map, startPoint, startIcon).isClickable = false
                MapUtil.addMarkerWithIcon(
                    map,
                    endPoint,
                    if (LanguageManager.isEnglish()) R.mipmap.ic_marker_end_en else R.mipmap.ic_marker_end_zh
                ).isClickable = false
                stopCount = getStops()?.size ?: 0
            }

            map.setOnMarkerClickListener(StopMarkerClickListener(this))
            binding.vpStopLine.registerOnPageChangeCallback(StopPageCallback(this))
            // The second argument tells the shared NavigationClickListener which of the four
            // buttons it is attached to: 0 next, 1 previous, 2 and 3 the two tip buttons.
            binding.ivNext.setOnClickListener(NavigationClickListener(this, 0))
            binding.ivPrevious.setOnClickListener(NavigationClickListener(this, 1))
            binding.ivTipLine.setOnClickListener(NavigationClickListener(this, 2))
            binding.ivTipStop.setOnClickListener(NavigationClickListener(this, 3))
            stopAdapter.value.setOnItemChildClickListener(StopLineClickListener(this))
        }
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The loading dialog is shared through LoadingDialogHelper and is dismissed here if still
        // showing, so it does not stay up after this fragment is destroyed.
        val dialog = LoadingDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Overlays are cleared while the map still exists, then the map view itself is destroyed.
        map.clear()
        binding.mapView.onDestroy()
        super.onDestroyView()
        firstResume = true
        // The marker belongs to the map just destroyed; the next view adds its own.
        stopMarker = null
    }

    /**
     * Builds a descriptor from a StopMarker view for the given number on the first request and
     * reuses it afterwards; an evicted entry is rebuilt the next time it is asked for.
     */
    fun getStopIcon(index: Int): BitmapDescriptor {
        var descriptor: BitmapDescriptor? = iconCache.get(index)
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromView(StopMarker(requireContext(), index))
            iconCache.put(index, descriptor)
        }
        return descriptor!!
    }

    /**
     * Null when no cached track, or no stopData on it, existed at first access.
     */
    fun getStops(): List<HistoryLine.StopData>? = stops.value
}
