/*
 * Plays back a recorded vehicle track. Locations are loaded, turned into map points and bounds,
 * then stepped through one index at a time by a main-thread Handler that re-posts itself every
 * mSpeedTime ms. Each step publishes the index on progressSub and the entry on mMoveEntitySub.
 * Play, pause, stop and seek share the progress index and play flag and emit on their own
 * subjects. setLocations must come before playback or seeking, because stepping reads the list
 * with !!.
 */
package com.qc31.amap.historyline

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.entity.monitor.HistoryLineEntity
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.ArrayList
import kotlin.math.abs
import kotlin.math.atan

class MapLineViewModel : AutoDisposeViewModel() {

    var countEntity: HistoryLineEntity.CountDataEntity? = null

    private var mLocations: List<HistoryLineEntity.ListEntity>? = null
    private var mPlayState = false
    private var isStop = false
    var maxSize = 0

    /**
     * Entry most recently emitted by a step or chosen by a seek.
     */
    var moveEntity: HistoryLineEntity.ListEntity? = null

    // 进度
    private var progress = 0

    // 间隔点 ms
    var mSpeedTime = 1000

    // 多少ms未移动车速不变 ms
    var mNotChangeTime = 1000

    private val totalList by lazy { arrayListOf<LatLng>() }


    //[***********************]轨迹流
    private val totalListSub by lazy { PublishSubject.create<ArrayList<LatLng>>() }
    fun totalListObserver() = totalListSub.hide()

    //开始结束(false/true) 0/1
    private val playPauseSub by lazy { PublishSubject.create<Boolean>() }
    fun playPauseObserver() = playPauseSub.hide()

    //到头
    private val maxSub by lazy { PublishSubject.create<Boolean>() }
    fun maxObserver() = maxSub.hide()

    var isShowTotal = true


    val progressSub by lazy { PublishSubject.create<Int>() }

    //[***********************]全路线展示
    val mAllPoints by lazy { arrayListOf<LatLng>() }

    //[***********************]移动车流
    val mMoveEntitySub by lazy { PublishSubject.create<HistoryLineEntity.ListEntity>() }

    fun setLocations(locations: List<HistoryLineEntity.ListEntity>?) {
        mLocations = locations
        // A null list gives maxSize 0, so the first step pauses at once.
        maxSize = locations?.size ?: 0
    }

    private fun setMPlayState(value: Boolean) {
        playPauseSub.onNext(value)
        mPlayState = value
    }

    var lineColor: Int
        get() = CacheMMKV.decodeInt("line_color", Color.GRAY)
        set(value) {
            CacheMMKV.encode("line_color", value)
        }

    /**
     * Rebuilds mAllPoints from the loaded list and returns bounds covering every point, or null
     * when no list is loaded.
     */
    fun setPolyLine(): LatLngBounds? {
        if (mLocations == null) {
            return null
        }
        mAllPoints.clear()
        val builder = LatLngBounds.builder()
        for (list in mLocations!!) {
            LatLng(list.glat.toDouble(), list.glng.toDouble()).also {
                mAllPoints.add(it)
                builder.include(it)
            }
        }
        return builder.build()
    }

    private fun setProgress() {
        // Past the last index playback pauses instead of emitting; with 5 points, index 5 pauses.
        if (progress > maxSize - 1) {
            pausePlay()
            return
        }
        progressSub.onNext(progress)
        moveEntity = mLocations!![progress]
        mMoveEntitySub.onNext(moveEntity!!)
    }

    // 1: 推进一个点并延时继续; 2: 停止推进
    private val mHandle = object : Handler(Looper.getMainLooper()) {
        // Message 1 emits the current index, increments it and schedules the next tick. Message 2
        // drops pending ticks.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1) {
                setProgress()
                // When setProgress pauses here, its message 2 is already queued ahead of the
                // delayed tick posted below, so that tick is still removed.
                progress++
                sendEmptyMessageDelayed(1, mSpeedTime.toLong())
            } else if (msg.what == 2) {
                removeMessages(1)
            }
        }
    }

    fun onPlayPause() {
        isStop = false
        if (mPlayState) {
            setMPlayState(false)
            mHandle.sendEmptyMessage(2)
        } else {
            // At or past the last index, resuming rewinds to 0 and signals maxSub before playing
            // again.
            if (progress >= maxSize - 1) {
                progress = 0
                progressSub.onNext(progress)
                maxSub.onNext(true)
            }
            setMPlayState(true)
            mHandle.sendEmptyMessage(1)

        }
    }

    fun pausePlay() {
        setMPlayState(false)
        mHandle.sendEmptyMessage(2)
    }

    fun onStopPlay() {
        // Repeated stops do nothing until a play or seek clears isStop.
        if (isStop) {
            return
        }
        isStop = true
        progress = 0
        // Emits the first point so observers return to the start before pausing.
        setProgress()
        setMPlayState(false)
        mHandle.sendEmptyMessage(2)
    }

    //[**************]拖动 显示轨迹
    fun scrollTo(position: Int) {
        isStop = false
        mLocations?.let { startList ->
            progress = position
            moveEntity = startList[position]

            totalList.clear()
            // totalList holds the points before position, or just the first point at 0; position 3
            // yields points 0 to 2. The same list instance is emitted on every seek.
            if (position == 0) {
                totalList.add(LatLng(moveEntity!!.glat.toDouble(), moveEntity!!.glng.toDouble()))
            } else {
                startList.subList(0, position).forEach {
                    totalList.add(LatLng(it.glat.toDouble(), it.glng.toDouble()))
                }
            }
            totalListSub.onNext(totalList)
        }
        // Seeking always pauses, and the next resume starts from the chosen position.
        pausePlay()
    }

    // 间隔点 ms, 最小为40
    fun speedChange(change: Int) {
        // Interval is the gap between change and mNotChangeTime, at least 40 ms. With
        // mNotChangeTime 1000, change 1300 or 700 gives 300 ms, and change 1020 gives 40 ms.
        var distance = change - mNotChangeTime
        if (abs(distance) < 40) {
            distance = 40
        }
        mSpeedTime = abs(distance)
    }


    ///<editor-fold desc="图标旋转角度计算">

    fun getRotate(fromPoint: LatLng, toPoint: LatLng): Double {
        // Treats latitude and longitude differences as a flat slope. A vertical segment gives 0
        // going north and 180 going south.
        val slope = getSlope(fromPoint, toPoint)
        if (slope == Double.MAX_VALUE) {
            return if (toPoint.latitude > fromPoint.latitude) {
                0.0
            } else 180.0
        }
        val deltAngle = if (toPoint.longitude - fromPoint.longitude < 0) {
            180.0
        } else 0.0
        // Adds 180 when heading west, then shifts by -90. Due east gives -90 and due west gives
        // 90.
        return (deltAngle + 180 * (atan(slope) / Math.PI)) - 90
    }

    /**
     * 获取斜率
     */
    private fun getSlope(fromPoint: LatLng, toPoint: LatLng): Double {
        if (toPoint.longitude == fromPoint.longitude) {
            return Double.MAX_VALUE
        }
        return (toPoint.latitude - fromPoint.latitude) / (toPoint.longitude - fromPoint.longitude)
    }
    ///</editor-fold>

    override fun onCleared() {
        super.onCleared()
        // Drops pending ticks so the handler stops re-posting after the ViewModel is cleared.
        mHandle.removeMessages(1)
    }

}
