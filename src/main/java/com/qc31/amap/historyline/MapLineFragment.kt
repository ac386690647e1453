/*
 * Plays back a recorded vehicle track on an AMap map. When the activity-scoped LineInfoViewModel
 * delivers a track, initView(entity) passes the points to MapLineViewModel, sets up the seek bars,
 * places start and end markers, draws the whole route as a dotted textured line and creates the
 * moving marker. Playback then runs through MapLineViewModel streams: each emitted point moves and
 * rotates the marker and extends a solid line, a full point list replaces that line after a jump,
 * and the max and stop events remove it. The subscribers share the moving line, the marker and the
 * last position held here.
 */
package com.qc31.amap.historyline

import android.view.View
import android.widget.SeekBar

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import autodispose2.AutoDispose

import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.qc31.amap.R
import com.qc31.amap.databinding.FragmentMapLineBinding
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.gd_gps.color.ColorsPopup
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity
import com.qc31.gd_gps.interfaces.SimpleSeekBarChangeListener
import com.qc31.gd_gps.ui.main.monitor.historyline.LineInfoViewModel
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.maplibrary.MapUtil
import com.qc31.maplibrary.base.BaseMapFragment
import kotlin.math.abs

/**
 * 描述：轨迹回放地图
 */
class MapLineFragment : BaseMapFragment<FragmentMapLineBinding>(FragmentMapLineBinding::inflate) {
    /**
     * 轨迹地图 ViewModel
     */
    private val mViewModel: MapLineViewModel by viewModels()

    /**
     * 轨迹线条
     */
    private val moveOptions by lazy { PolylineOptions().width(lineWidth).color(mViewModel.lineColor) }

    /**
     * Read when moveOptions is first used and again on each appended moving point. Other changes
     * reach the lines through setWidth.
     */
    private var lineWidth = 20f
    /**
     * Solid line of the points played so far. It stays null until the first point or list arrives
     * and goes back to null on stop or on the max event, so the next point starts a new line.
     */
    private var movePolyline: Polyline? = null
    /**
     * Dotted full route drawn once in initPoints. Later code only changes its width.
     */
    private var addPolyline: Polyline? = null
    /**
     * Moving marker created in initPoints. While it is null, the point and list subscribers skip
     * all of their work.
     */
    private var mMarker: Marker? = null
    /**
     * Previous marker position, used as the start of the rotation bearing. It is null until the
     * first point, so the first point gets no rotation here.
     */
    private var latLng: LatLng? = null
    private val mActivityVM: LineInfoViewModel by activityViewModels()// 与宿主 Activity 共享的 ViewModel

    override fun initView(view: View) {
        mMap?.let { map ->
            MapUtil.initMapSetting(map)
            // Returning true marks every marker click as handled.
            map.setOnMarkerClickListener { true }// 不让点击marker
        }
        binding.ivLineColor.setBackgroundColor(mViewModel.lineColor)
    }

    override fun initData() {
        // Each delivered track replaces the count data and builds the map 300 ms later on the main
        // thread through the posted runnable.
        mActivityVM.data.observe(this) {
            mViewModel.countEntity = it.countData
            binding.ivLineColor.postDelayed({ initView(it) }, 300)//初始化
        }
        mViewModel.mMoveEntitySub.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The line is extended only when the marker exists, because this whole block runs
                // on mMarker.
                mMarker?.apply {
                    position = LatLng(it.glat.toDouble(), it.glng.toDouble())
                    // The bearing runs from the previous position to the new one and is computed
                    // before latLng is overwritten on the next line.
                    latLng?.let { l -> setRotateAngle(mViewModel.getRotate(l, position).toFloat()) }
                    latLng = position
                    // On the first point, setPoints drops any points left in moveOptions by an
                    // earlier run. The camera is centred only here, not on every point.
                    if (movePolyline == null) {
                        moveOptions.setPoints(arrayListOf(position))// 初始添加当前经纬度
                        movePolyline = mMap?.addPolyline(moveOptions)
                        MapUtil.showMapLatLng(mMap!!, position)
                    } else {
                        // Later points are appended to the shared options. Width and colour are
                        // applied again so that changes from the width bar and colour popup carry
                        // over, and the options are reassigned so the line redraws.
                        moveOptions.add(position).width(lineWidth).color(mViewModel.lineColor).apply { movePolyline?.options = this }
                    }
                    initPointView(it)
                }
            }

        mViewModel.totalListObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // After a jump, the list replaces the points in moveOptions, so points appended
                // later continue from its end.
                moveOptions.setPoints(it)
                if (movePolyline == null) movePolyline = mMap?.addPolyline(moveOptions)
                else movePolyline?.options = moveOptions
                mMarker?.apply {
                    // A single point has no predecessor for a bearing. Otherwise the bearing runs
                    // from the second-last point to the last; latLng is only checked for null.
                    if (it.size == 1) position = it[0]
                    else {
                        position = it.last()
                        latLng?.let { _ -> setRotateAngle(mViewModel.getRotate(it[it.size - 2], position).toFloat()) }
                    }
                    latLng = position
                    MapUtil.showMapLatLng(mMap!!, position)
                    showInfoWindow()
                }
            }

        mViewModel.playPauseObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // A true value shows the point info panel and the play icon. A false value only
                // switches the icon to pause.
                if (it) {
                    ToolsUtil.isVisible(binding.llPointInfo, true)
                    binding.ivLinePlayPause.setImageResource(R.mipmap.ic_line_play)
                } else binding.ivLinePlayPause.setImageResource(R.mipmap.ic_line_pause)
            }

        mViewModel.maxObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Dropping the moving line makes the next emitted point start a new one and
                // recentre the camera.
                movePolyline?.remove()
                movePolyline = null
            }

        mViewModel.progressSub.hide()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Setting progress in code calls onProgressChanged with fromUser false. The point
                // bar acts only on onStopTrackingTouch, so this does not send a seek back.
                binding.linePointSeekBar.progress = it
            }
    }

    override fun initEvent() {
        binding.ivLinePlayPause.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Both panels are closed and their boxes unchecked before playback toggles.
                mViewModel.isShowTotal = false
                binding.llTotalData.visibility = View.GONE
                binding.llLineSetting.visibility = View.GONE
                binding.cbAllData.isChecked = false
                binding.cbLineSetting.isChecked = false
                mViewModel.onPlayPause()
            }

        binding.ivLineStop.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                ToolsUtil.isVisible(binding.llPointInfo, false)
                mViewModel.onStopPlay()
                // Removing the line here means a restarted playback begins with an empty solid
                // line.
                movePolyline?.remove()
                movePolyline = null
            }

        binding.cbLineSetting.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                if (binding.llLineSetting.visibility == View.GONE) binding.llLineSetting.visibility = View.VISIBLE
                else binding.llLineSetting.visibility = View.GONE
            }

        binding.tvLineMapState.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                mMap?.let {
                    // The label is set to the type being switched to. For example, a normal map
                    // becomes satellite and the label shows the satellite text.
                    val state = if (it.mapType == AMap.MAP_TYPE_NORMAL) {
                        binding.tvLineMapState.setText(R.string.desc_com_map_state_satellite)
                        AMap.MAP_TYPE_SATELLITE
                    } else {
                        binding.tvLineMapState.setText(R.string.desc_com_map_state_normal)
                        AMap.MAP_TYPE_NORMAL
                    }
                    it.mapType = state
                }
            }

        // This uses a plain click listener, not a throttled one. Each click flips the flag and the
        // panel's visibility together.
        binding.cbAllData.setOnClickListener {
            mViewModel.isShowTotal = !mViewModel.isShowTotal
            ToolsUtil.isVisible(binding.llTotalData, mViewModel.isShowTotal)
        }

        binding.ivLineColor.clickThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { changeColor() }
    }

    /**
     * 暂停播放
     */
    fun stopMove() {
        // Public entry that lets the host pause playback.
        mViewModel.pausePlay()
    }

    /**
     * 初始化经纬度
     */
    fun initView(entity: HistoryLineEntity) {
        // The list must not be empty, because list[0] and last() below throw on an empty list.
        val list = entity.list
        mViewModel.setLocations(list)
        // The bar's range matches point indices. With 100 points, the progress runs from 0 to 99.
        binding.linePointSeekBar.max = mViewModel.maxSize - 1
        binding.linePointSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                super.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
                super.onStartTrackingTouch(bar)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                super.onStopTrackingTouch(seekBar)
                // A seek is sent only when the touch is released. A null bar seeks to 0.
                mViewModel.scrollTo(seekBar?.progress ?: 0)
            }
        })

        // Unlike the point bar, every progress change, including changes during a drag, goes to
        // the ViewModel at once.
        binding.lineSpeedSeekBar.max = mViewModel.mNotChangeTime
        binding.lineSpeedSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar?) {
                super.onStartTrackingTouch(bar)
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                super.onStopTrackingTouch(bar)
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mViewModel.speedChange(progress)
            }
        })

        binding.lineWidthSeekBar.max = 10
        binding.lineWidthSeekBar.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar?) {
                super.onStartTrackingTouch(bar)
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                super.onStopTrackingTouch(bar)
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress 0 to 10 maps to widths 20 to 30. For example, 5 gives 25.
                lineWidth = (progress + 20).toFloat()
                movePolyline?.setWidth(lineWidth)
                addPolyline?.setWidth(lineWidth)
            }
        })

        // 添加起点、终点
        MapUtil.addMarker(mMap!!, LatLng(list[0].glat.toDouble(), list[0].glng.toDouble()), R.mipmap.ic_marker_start)
        MapUtil.addMarker(mMap!!, LatLng(list.last().glat.toDouble(), list.last().glng.toDouble()), R.mipmap.ic_marker_end)

        // 画线
        initPoints(list[0].drct.toFloat())
        // 初始化数据
        initRecycler()
        // 展示数据、路线
        binding.cbAllData.isChecked = true
    }

    /**
     * 画线
     */
    private fun initPoints(drct: Float) {
        // setPolyLine returns the track bounds. The camera fits them only when they are non-null.
        val bound = mViewModel.setPolyLine()// 轨迹范围
        if (bound != null) MapUtil.showMapBounds(mMap!!, bound)

        // With no points, neither the dotted line nor the marker is created, so the playback
        // subscribers do nothing later.
        if (mViewModel.mAllPoints.isNullOrEmpty()) return
        val options = PolylineOptions()
        options.setPoints(mViewModel.mAllPoints)
        options.width(lineWidth).setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.ic_line_custtexture))
        options.setDottedLine(true)
        addPolyline = mMap?.addPolyline(options)

        val mOptions = MarkerOptions()
        mOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_move))
            .anchor(0.5f,0.5f)// 锚点设置为中心
            .rotateAngle(abs(drct - 360f))
        mMarker = mMap?.addMarker(mOptions)
    }

    /**
     * 展示指定点的详情
     */
    private fun initPointView(entity: HistoryLineEntity.ListEntity) {
        binding.lrTvPointTime.setRightText(entity.time)
        // The speed line joins speed, unit and the direction text.
        binding.lrTvPointSpeed.setRightText(entity.speed + " ${getString(R.string.unit_speed)} , ${entity.drctCn}")
        binding.lrTvPointMile.setRightText(entity.mile + " ${getString(R.string.unit_mile)}")
        binding.tvPointAddress.text = entity.addr
    }

    /**
     * 初始化数据
     */
    private fun initRecycler() {
        // countEntity is set in the data observer before initView is posted. Without it, the !!
        // throws.
        val entity = mViewModel.countEntity!!
        binding.lrTvSpeedTime.setRightText(entity.move_long)
        binding.lrTvSpeedMax.setRightText("${entity.max_speed} km/h")
        binding.lrTvStopTime.setRightText(entity.stop_long)
        binding.lrTvStopAverage.setRightText("${entity.avg_speed} km/h")
        binding.lrTvRunMile.setRightText("${entity.mile} km")
        binding.lrTvLocationNum.setRightText(entity.gps_size)
    }

    /**
     * The popup is created on the first colour tap. By then colorCallback, declared below, is
     * already initialised.
     */
    private val mPopup by lazy { ColorsPopup(requireContext(), R.string.dialog_choose_line_color, colorCallback) }
    private val colorCallback = object : ColorsPopup.Callback {
        override fun callback(index: Int, color: Int) {
            // The colour is stored in the ViewModel, so moveOptions also uses it on the next
            // appended point. The dotted route uses a texture and is not recoloured.
            mViewModel.lineColor = color
            binding.ivLineColor.setBackgroundColor(color)
            movePolyline?.setColor(color)
        }
    }
    private fun changeColor() {
        // The popup is anchored to the window's decor view and is given the current line colour.
        mPopup.showPopup(requireActivity().window.decorView, mViewModel.lineColor)
    }
}
