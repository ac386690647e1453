package com.qc31.amap.ui.historyline

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import callbacks.StatusFormatter
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.R
import com.qc31.amap.maplib.MapUtil
import com.qc31.gd_gps.entity.HistoryLine
import app.util2.UnitStrings
import app.binding4.StatsPanelBinding
import app.dispatch2.ActionDispatcher
import app.historyline.map.RunLineClickListener
import app.historyline.map.RunLineLambda
import app.historyline.map.RunLineListener
import app.historyline.map.SpinnerItemListener
import app.historyline.map.StopMarkerClickListener
import app.locale.LanguageManager
import app.map2.BaseMapFragment
import app.dispatch.FunctionObserver
import app.route.PlaybackState
import app.route.RouteAnimator
import app.config.AppSettings
import app.storage.MmkvHolder
import app.di.ViewUtils
import app.historyline.HistoryViewModel

/**
 * 历史轨迹地图页
 *
 * @property polylineManager RouteAnimator 轨迹播放管理器
 */
class RunLineRunFragment : BaseMapFragment<StatsPanelBinding>(StatsPanelBinding::inflate) {
    /**
     * This is null until initView finds a map and again after onDestroy. Every use goes through ?.
     * so those periods do nothing.
     */
    var polylineManager : RouteAnimator? = null
    var trackLine: Polyline? = null
    var autoFollow = true
    val pathPoints = ArrayList<LatLng>()
    var isPlaying = false
    var mapZoom = 0f
    var isPaused = false
    var countData : HistoryLine.CountData? = null
    var locationList : MutableList<HistoryLine.Location>? = null

    val startMarkerIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.mipmap.play_marker_start)
    }
    /**
     * This 5 is replaced in initView before playback starts.
     */
    var playSpeed = 5   // 播放速度

    val polylineOptionsLazy = lazy { PolylineOptions() }

    var highlightLine: Polyline? = null
    var moveDistance: Float = 20f

    val viewModel: HistoryViewModel by activityViewModels()

    var showTraffic = AppSettings.isMapCarOpen
    var isFinished = false
    val endMarkerIcon: Drawable? by lazy {
        ContextCompat.getDrawable(requireContext(), R.mipmap.end_marker)?.apply {
            // The end icon is drawn at half its intrinsic size. For example, a 64 by 64 drawable
            // gets bounds 0, 0, 32, 32.
            setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2)
        }
    }
    val actionDispatcher = ActionDispatcher(this, 14)

    fun showLocation(location: HistoryLine.Location){
        binding.locationUpdateTime.setText(location.time)
        val st1 = StatusFormatter.format(location.st1)
        val st3 = StatusFormatter.format(location.st3)
        val st2 = StatusFormatter.format(location.st2)
        val st5 = StatusFormatter.format(location.st5)
        val st4 = StatusFormatter.format(location.st4)
        // 非空的状态各自带一个逗号，拼接后去掉末尾的逗号
        var others = (if (st1.isEmpty()) "" else "$st1,") +
            (if (st2.isEmpty()) "" else "$st2,") +
            (if (st3.isEmpty()) "" else "$st3,") +
            (if (st4.isEmpty()) "" else "$st4,") +
            (if (st5.isEmpty()) "" else "$st5,")
        // Every non-empty status adds a trailing comma, so when anything was added only that last
        // comma is cut: "A,B," becomes "A,B". When all statuses are empty, others stays "".
        if (others.length > 1) {
            others = others.substring(0, others.length-1)
        }
        binding.playbackInfo.text =
            "${location.speed} ${UnitStrings.speedUnit}\uff1b${location.drctCn}\uff1b${location.dmile} ${UnitStrings.distanceUnit}\uff1b$others"
        binding.currentAdrees.text = location.addr
    }

    fun getPolylineOptions(): PolylineOptions {
        return polylineOptionsLazy.value
    }

    override fun loadData(){
        viewModel.startTime.observe(this, FunctionObserver(RunLineLambda(this, 1), 10))
    }

    override fun setListeners() {
        binding.btnShowStreetViewList.setOnClickListener(RunLineClickListener(this, 3))
        binding.btnAlertMsgList.setOnClickListener(RunLineClickListener(this, 4))
        ViewUtils.onClick(binding.btnShare, RunLineLambda(this, 6))
        ViewUtils.onClick(binding.btnGallery, RunLineLambda(this, 7))
        ViewUtils.onClick(binding.imgPause, RunLineLambda(this, 8))
        binding.replayline.setOnClickListener(RunLineClickListener(this, 5))
        ViewUtils.onClick(binding.mapStatisticLayout, RunLineLambda(this, 0))

        binding.startedPlay.setOnClickListener(RunLineClickListener(this, 0))
        binding.playStatus.setOnClickListener(RunLineClickListener(this, 1))
        binding.rewindStatus.setOnClickListener(RunLineClickListener(this, 2))

        binding.speedSpinner.onItemSelectedListener = SpinnerItemListener(this, 1)

        // 速度设置
        ViewUtils.onClick(binding.midSpeed, RunLineLambda(this, 3))
        ViewUtils.onClick(binding.normalSpeed, RunLineLambda(this, 4))
        ViewUtils.onClick(binding.quickSpeed, RunLineLambda(this, 5))

        // This only attaches when polylineManager already exists. If setListeners runs before
        // initView has built it, no listener is set.
        polylineManager?.listener = RunLineListener(this)
    }

    override fun initView(view: View) {
        playSpeed = MmkvHolder.defaultMMKV.decodeInt("line_speed", 20)

        binding.midSpeed.isSelected = true
        // With no map, no RouteAnimator is created and playback calls are skipped.
        map?.let { aMap ->
            aMap.mapType = MmkvHolder.defaultMMKV.decodeInt("mapType", 1)

            MapUtil.setMapControls(aMap, false)

            aMap.setOnMarkerClickListener(StopMarkerClickListener(1))

            val markerDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.play_marker_start)
            polylineManager = RouteAnimator(aMap, markerDescriptor)
        }

        binding.replayline.isSelected = true

        binding.lineColorA.isSelected = LanguageManager.isEnglish()
        binding.lineColorAB.isSelected = LanguageManager.isEnglish()

        // getLineColor feeds Color.parseColor, so the stored value must be a parsable colour such
        // as "#6C736B".
        binding.mapStatisticLayout.setBackgroundColor(Color.parseColor(getLineColor()))

        binding.currentAdress.isSelected = true
        binding.currentAdress.visibility = View.GONE
    }

    // 自定义轨迹线色
    fun getLineColor(): String = MmkvHolder.defaultMMKV.decodeString("line_color", "#6C736B") ?: ""

  override fun onDestroy() {
        super.onDestroy()

      // Playback that is still MOVING or PAUSE is forced to FINISH. Other states are left as they
      // are. The listener is then told playback stopped, and the path is cleared before the
      // reference is dropped.
      polylineManager?.let { manager ->
          val state = manager.currentState
          if (state == PlaybackState.MOVING
            || state == PlaybackState.PAUSE
            ) {
              manager.currentState = PlaybackState.FINISH
          }
          manager.listener?.onPlayStateChanged(false)
          manager.mCurrentInvalidateMarkerTiming = false
          manager.mPolyline = null
          manager.mAllPathPoints.clear()
      }
      // 清空指针
      polylineManager = null
    }
}
