/*
 * Shows a recorded track on the map with a moving car marker, a growing polyline, numbered stop
 * markers and a text panel for the current point. initView reads stored settings and builds the
 * RouteAnimator. setListeners wires the panel views and attaches MapCallback to that animator, so
 * it needs initView to have run first; otherwise the null-safe call skips the attachment. loadData
 * observes the HistoryViewModel shared with the activity. Playback state lives in public fields
 * that MapCallback, ProgressSeekListener2 and ActionRunnable also read and write.
 */
package app.historyline.map

import android.graphics.Color
import android.util.LruCache
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.maplib.MapUtil
import com.qc31.amap.maplib.StopMarker
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine
import app.map2.BaseMapFragment
import app.route.RouteAnimator
import app.route.PlaybackState
import app.historyline.HistoryViewModel
import app.binding4.StatsPanelBinding
import app.storage.MmkvHolder
import app.locale.LanguageManager
import app.config.AppSettings
import app.callbacks.GpsColumnConfig
import app.util2.UnitStrings
import app.di.ViewUtils
import app.dispatch2.ColorPickTarget
import app.dialog.DirectionPopup
import colorpicker.ColorPickerPopup

class TrackPlaybackFragment : BaseMapFragment<StatsPanelBinding>(StatsPanelBinding::inflate) {

    var autoPlay = true
    var playbackController: RouteAnimator? = null
    /**
     * Set together with finished when playback ends; after that, MapCallback ignores any new
     * points.
     */
    var forceFinish = false
    /**
     * Stays null until the first added point or the first seek draws it; whichever of those comes
     * first creates it.
     */
    var polyline: Polyline? = null

    var finished = false
    var historyPolyline: Polyline? = null

    /**
     * The three OwnerProvider kinds scope the view model to the host activity, so it is shared
     * with anything else using the activity's store.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: HistoryViewModel by createViewModelLazy(
        HistoryViewModel::class,
        OwnerProvider(this, 0) as () -> ViewModelStore,
        OwnerProvider(this, 1) as () -> CreationExtras,
        OwnerProvider(this, 2) as () -> ViewModelProvider.Factory
    )

    /**
     * stopMarkers and stopLatLngs hold one entry per stop in the same order, and drawStopMarkers
     * rebuilds both.
     */
    val stopMarkers = mutableListOf<Marker>()
    val stopLatLngs = mutableListOf<LatLng>()
    var countData: HistoryLine.CountData? = null
    /**
     * Indexed by seek bar progress. The !! reads elsewhere require this to be set before any
     * playback or seeking.
     */
    var locations: List<HistoryLine.Location>? = null
    var lineSpeed = 5
    var stopList: List<HistoryLine.StopData>? = null
    var speedFactor = 0f
    /**
     * Uses the same index as locations, and seeks rebuild the polyline from a prefix of it.
     */
    val pathPoints = mutableListOf<LatLng>()
    var isPlaying = AppSettings.mapCarOpen
    var seeking = false
    val mapOverlay by lazy { MapLazyFactory(this, 0)() as DirectionPopup }
    /**
     * Read through polylineOptions below, so every writer of the line shares one options object.
     */
    val polylineOptionsLazy = lazy(MapLazyFactory(this, 1))
    var zoomLevel = 20.0f
    val stopIconCache by lazy { MapLazyFactory(this, 2)() as ColorPickerPopup }
    val updateRunnable = ColorPickTarget(this, 12)

    val polylineOptions: PolylineOptions
        get() = polylineOptionsLazy.value as PolylineOptions

    override fun loadData() {
        viewModel.historyData.observe(this, MapLineHandler(this, 0))
    }

    /**
     * With no sizeOf override, each entry counts as 1, so the cap is a number of icons equal to
     * the maximum heap in KiB. For example, a 256 MiB heap allows 262144 icons.
     */
    private val bitmapCache = object : LruCache<Int, BitmapDescriptor>((Runtime.getRuntime().maxMemory() / 1024).toInt()) {}

    override fun setListeners() {
        binding.icon10.setOnClickListener(MapClickListener(this, 4))

        binding.icon3.setOnClickListener(MapClickListener(this, 5))

        ViewUtils.onClick(binding.label5, MapLineHandler(this, 8))

        ViewUtils.onClick(binding.label8, MapLineHandler(this, 9))

        ViewUtils.onClick(binding.icon2, MapLineHandler(this, 1))

        binding.icon1.setOnClickListener(MapClickListener(this, 0))

        ViewUtils.onClick(binding.icon4, MapLineHandler(this, 2))

        binding.icon8.setOnClickListener(MapClickListener(this, 1))

        binding.icon9.setOnClickListener(MapClickListener(this, 2))

        binding.icon7.setOnClickListener(MapClickListener(this, 3))

        binding.spinner.onItemSelectedListener = SpinnerItemListener(this, 0)

        ViewUtils.onClick(binding.label7, MapLineHandler(this, 4))

        ViewUtils.onClick(binding.label9, MapLineHandler(this, 5))

        ViewUtils.onClick(binding.label4, MapLineHandler(this, 6))

        playbackController?.listener = MapCallback(this)

        ViewUtils.onClick(binding.icon11, MapLineHandler(this, 7))
    }

    override fun initView(view: View) {
        // The stored value defaults to 20, which replaces the field's initial 5.
        lineSpeed = MmkvHolder.defaultMMKV.decodeInt("line_speed", 20)

        binding.label7.isSelected = true

        map?.let { aMap ->
            val type = MmkvHolder.defaultMMKV.decodeInt("mapType", 1)
            aMap.mapType = type
            MapUtil.setMapControls(aMap, false)
            val descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_track_car)

            // The animator exists only if the map is available at this point; otherwise
            // playbackController stays null and the later listener wiring is skipped.
            playbackController = RouteAnimator(
                aMap, descriptor
            )
            map?.setOnMarkerClickListener(StopMarkerClickListener(0))
        }

        binding.icon1.isSelected = true

        // Both selections are true only when the language is English.
        val menuVisible = if (LanguageManager.isEnglish()) true else false
        binding.label9.isSelected = menuVisible
        val tabVisible = if (LanguageManager.isEnglish()) true else false;
        binding.label1.isSelected = tabVisible
        val lineColor = getLineColor()
        val start = Color.parseColor(lineColor)
        binding.icon4.setBackgroundColor(start)
        binding.icon11.isSelected = true
    }

    val lineColor: String
        @JvmName("getLineColorProperty") get() = getLineColor()

    /**
     * Used both for the color button in initView and for the playback line in MapCallback. The
     * default applies when no color is stored.
     */
    fun getLineColor(): String = MmkvHolder.defaultMMKV.decodeString("line_color", "#6C736B").orEmpty()

    override fun onDestroy() {
        super.onDestroy()
        // Release resources on destroy
        playbackController?.let { animator ->
            if (animator.state == PlaybackState.MOVING || animator.state == PlaybackState.PAUSE) {
                animator.state = PlaybackState.FINISH
            }

            animator.listener?.onSeekingChanged(false)
            // These resets happen before the notify below, so the woken worker observes them.
            animator.firstRun = false
            animator.moveThread = null
            // A worker parked on the lock wakes, sees it was dropped and ends.
            synchronized(animator.lock) { animator.lock.notifyAll() }
            // The points are cleared only after the worker has been woken.
            animator.points.clear()
        }

        playbackController = null

        // This is the only place the icon cache is emptied; drawStopMarkers keeps reusing icons
        // until the fragment is destroyed.
        bitmapCache.evictAll()
    }

    fun showLocation(location: HistoryLine.Location) {
        binding.label6.text = location.time
        val ACCText = GpsColumnConfig.formatNameValues(location.st1)
        val GPSText = GpsColumnConfig.formatNameValues(location.st3)
        val WiFiText = GpsColumnConfig.formatNameValues(location.st2)
        val iButtonText = GpsColumnConfig.formatNameValues(location.st5)
        val OBDText = GpsColumnConfig.formatNameValues(location.st4)
        // Non-empty columns are joined in st1, st2, st3, st4, st5 order, each followed by a comma.
        // For example, if only st1 and st3 give text A and C, the result is "A,C,".
        val columnsSummary =
            (if (ACCText.isEmpty()) "" else """${ACCText},""") +
                (if (WiFiText.isEmpty()) "" else """${WiFiText},""") +
                (if (GPSText.isEmpty()) "" else """${GPSText},""") +
                (if (OBDText.isEmpty()) "" else """${OBDText},""") +
                (if (iButtonText.isEmpty()) "" else """${iButtonText},""")
        // Drop the trailing comma
        val content =
            if (columnsSummary.length > 1) columnsSummary.substring(0, columnsSummary.length - 1) else columnsSummary

        val speedStr = location.speed

        val speedUnitStr = UnitStrings.speedUnit
        val directionStr = location.drctCn
        val distanceStr = location.dmile
        val distanceUnitStr = UnitStrings.distanceUnit
        // Space between value and unit, full-width semicolons between fields
        val titleText = "${speedStr} ${speedUnitStr}；${directionStr}；${distanceStr} ${distanceUnitStr}；${content}"
        binding.label2.text = titleText
        binding.label3.text = location.addr
    }

    /**
     * Removes the old stop markers and adds one new marker per stop, in list order, numbered from
     * 1.
     */
    fun drawStopMarkers(stopPointList: List<HistoryLine.StopData>) {
        // Remove existing stop markers
        stopMarkers.forEach { marker -> marker.remove() }
        stopMarkers.clear()
        stopLatLngs.clear()

        // Generate and add new stop markers
        stopPointList.forEachIndexed { index: Int, stopPoint: HistoryLine.StopData ->
            val lat = stopPoint.glat.toDouble()
            val lng = stopPoint.glng.toDouble()

            val newStopPoint = LatLng(lat, lng)
            stopLatLngs.add(newStopPoint)

            // Use numbers starting from 1 for display
            val displayIndex = (index + 1)

            // Icons are cached by their display number, so each number's view is rendered once and
            // then reused across redraws.
            val icon = bitmapCache.get(displayIndex) ?: run {
                val newIcon = BitmapDescriptorFactory.fromView(StopMarker(requireContext(), displayIndex))
                bitmapCache.put(displayIndex, newIcon)
                newIcon
            }

            val marker = MapUtil.addMarkerWithTag(
                map!!, newStopPoint, icon!!, displayIndex
            )

            // The object stores the 0-based index, which matches the stop's position in
            // stopLatLngs and stopMarkers.
            marker.setObject(index)
            stopMarkers.add(marker)
        }
    }
}
