/*
 * Shows a recorded vehicle track on the map and controls its playback. initView loads the stored
 * speed and map type. When a map exists, it also configures the map and creates the RouteAnimator
 * with the start icon. setListeners wires the panel controls by integer code and attaches
 * RunLineListener to the animator, which has effect only if the animator already exists. loadData
 * observes the shared viewModel.startTime, showLocation fills the info panel for one track point,
 * and onDestroy ends any playback and drops the animator.
 */
package com.qc31.amap.ui.historyline

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.callbacks.GpsColumnConfig
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.entity.HistoryLine
import app.util2.UnitStrings
import app.binding4.StatsPanelBinding
import app.dispatch2.ColorPickTarget
import app.historyline.map.RunLineClickListener
import app.historyline.map.RunLineLambda
import app.historyline.map.RunLineListener
import app.historyline.map.SpinnerItemListener
import app.historyline.map.StopMarkerClickListener
import app.locale.LanguageManager
import app.map2.BaseMapFragment
import app.base.FunctionObserver
import app.route.PlaybackState
import app.route.RouteAnimator
import app.config.AppSettings
import app.storage.MmkvHolder
import app.di.ViewUtils
import app.historyline.HistoryViewModel
import app.historyline.map.RunLineFactory

/**
 * 历史轨迹地图页
 *
 * @property polylineManager RouteAnimator 轨迹播放管理器
 */
class RunLineRunFragment : BaseMapFragment<StatsPanelBinding>(StatsPanelBinding::inflate) {
    /**
     * Stays null until initView finds a map, and is set back to null in onDestroy.
     */
    var polylineManager : RouteAnimator? = null
    var trackLine: Polyline? = null
    var autoFollow = true
    val pathPoints = ArrayList<LatLng>()
    var isPlaying = false
    var mapZoom = 0f
    var isPaused = false
    var countData : HistoryLine.CountData? = null
    var locationList : List<HistoryLine.Location>? = null

    val startMarkerIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.mipmap.play_marker_start)
    }
    var playSpeed = 5   // 播放速度

    /**
     * RunLineFactory serves as the lazy initialiser. The value is built on first access through
     * polylineOptions or getPolylineOptions, and both cast it to PolylineOptions.
     */
    val polylineOptionsLazy = lazy(RunLineFactory(this, 1))

    var highlightLine: Polyline? = null
    var moveDistance: Float = 20f

    val viewModel: HistoryViewModel by activityViewModels()

    /**
     * Read once when the fragment is constructed, so later changes to AppSettings are not seen
     * here.
     */
    var showTraffic = AppSettings.mapCarOpen
    var isFinished = false
    val endMarkerIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.mipmap.end_marker)?.apply {
            // The bounds are half the intrinsic size, so a 64×64 drawable is drawn in a 32×32 box.
            setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2)
        }
    }
    val actionDispatcher = ColorPickTarget(this, 14)
    val refreshListener: ColorPickTarget
        get() = actionDispatcher
    val directionPopup = lazy(RunLineFactory(this, 0))
    val colorPicker = lazy(RunLineFactory(this, 2))
    val polylineOptions: PolylineOptions
        /**
         * The JvmName annotation keeps this getter from clashing on the JVM with the explicit
         * getPolylineOptions function. The same applies to lineColor and getLineColor.
         */
        @JvmName("getPolylineOptionsProperty") get() = polylineOptionsLazy.value as PolylineOptions
    val lineColor: String
        @JvmName("getLineColorProperty") get() = getLineColor()
    /** Whether the summary rows (panel5, panel3) are shown. */
    var isFirstLoad = false

    fun showLocation(location: HistoryLine.Location){
        binding.label6.setText(location.time)
        val st1 = GpsColumnConfig.formatNameValues(location.st1)
        val st3 = GpsColumnConfig.formatNameValues(location.st3)
        val st2 = GpsColumnConfig.formatNameValues(location.st2)
        val st5 = GpsColumnConfig.formatNameValues(location.st5)
        val st4 = GpsColumnConfig.formatNameValues(location.st4)
        // 非空的状态各自带一个逗号，拼接后去掉末尾的逗号
        var others = (if (st1.isEmpty()) "" else "$st1,") +
            (if (st2.isEmpty()) "" else "$st2,") +
            (if (st3.isEmpty()) "" else "$st3,") +
            (if (st4.isEmpty()) "" else "$st4,") +
            (if (st5.isEmpty()) "" else "$st5,")
        // Each non-empty status adds its text plus a comma. For example, "A:1" and "B:2" give
        // "A:1,B:2,", which is trimmed to "A:1,B:2". When every status is empty the string stays
        // empty and is not cut.
        if (others.length > 1) {
            others = others.substring(0, others.length-1)
        }
        binding.label2.text =
            "${location.speed} ${UnitStrings.speedUnit}\uff1b${location.drctCn}\uff1b${location.dmile} ${UnitStrings.distanceUnit}\uff1b$others"
        binding.label3.text = location.addr
    }

    fun getPolylineOptions(): PolylineOptions {
        return polylineOptionsLazy.value as PolylineOptions
    }

    override fun loadData(){
        // When this fragment is hosted in RunMapLineActivity, activityViewModels returns that
        // activity's HistoryViewModel, whose startTime the activity sets in initViews.
        viewModel.startTime.observe(this, FunctionObserver(RunLineLambda(this, 1), 10))
    }

    override fun setListeners() {
        binding.icon10.setOnClickListener(RunLineClickListener(this, 3))
        binding.icon3.setOnClickListener(RunLineClickListener(this, 4))
        ViewUtils.onClick(binding.label5, RunLineLambda(this, 6))
        ViewUtils.onClick(binding.label8, RunLineLambda(this, 7))
        ViewUtils.onClick(binding.icon2, RunLineLambda(this, 8))
        binding.icon1.setOnClickListener(RunLineClickListener(this, 5))
        ViewUtils.onClick(binding.icon4, RunLineLambda(this, 0))

        binding.icon8.setOnClickListener(RunLineClickListener(this, 0))
        binding.icon9.setOnClickListener(RunLineClickListener(this, 1))
        binding.icon7.setOnClickListener(RunLineClickListener(this, 2))

        binding.spinner.onItemSelectedListener = SpinnerItemListener(this, 1)

        // 速度设置
        ViewUtils.onClick(binding.label7, RunLineLambda(this, 3))
        ViewUtils.onClick(binding.label9, RunLineLambda(this, 4))
        ViewUtils.onClick(binding.label4, RunLineLambda(this, 5))

        // The safe call does nothing if initView has not yet created the animator.
        polylineManager?.listener = RunLineListener(this)
    }

    override fun initView(view: View) {
        // This replaces the field's initial 5 with the stored value, which defaults to 20 when
        // nothing has been saved.
        playSpeed = MmkvHolder.defaultMMKV.decodeInt("line_speed", 20)

        binding.label7.isSelected = true
        // With no map, no animator is created and the map settings are skipped.
        map?.let { aMap ->
            aMap.mapType = MmkvHolder.defaultMMKV.decodeInt("mapType", 1)

            MapUtil.setMapControls(aMap, false)

            aMap.setOnMarkerClickListener(StopMarkerClickListener(1))

            val markerDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.play_marker_start)
            polylineManager = RouteAnimator(aMap, markerDescriptor)
        }

        binding.icon1.isSelected = true

        binding.label9.isSelected = LanguageManager.isEnglish()
        binding.label1.isSelected = LanguageManager.isEnglish()

        // The stored line colour is parsed with Color.parseColor, so a malformed stored value
        // would throw here.
        binding.icon4.setBackgroundColor(Color.parseColor(getLineColor()))

        binding.icon11.isSelected = true
        binding.icon11.visibility = View.GONE
    }

    // 自定义轨迹线色
    fun getLineColor(): String = MmkvHolder.defaultMMKV.decodeString("line_color", "#6C736B") ?: ""

  override fun onDestroy() {
        super.onDestroy()

      // Only MOVING and PAUSE are moved to FINISH. Any other state is left as it is before the
      // animator is dismantled.
      polylineManager?.let { manager ->
          val state = manager.state
          if (state == PlaybackState.MOVING
            || state == PlaybackState.PAUSE
            ) {
              manager.state = PlaybackState.FINISH
          }
          manager.listener?.onSeekingChanged(false)
          manager.firstRun = false
          manager.moveThread = null
          // A worker parked on the lock wakes, sees it was dropped and ends.
          synchronized(manager.lock) { manager.lock.notifyAll() }
          // The points are cleared after the waiting thread has been woken.
          manager.points.clear()
      }
      // 清空指针
      polylineManager = null
    }
}
