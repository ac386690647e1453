/*
 * Parses a vehicle's video JSON into channel entries, polls the vehicle's location on a timer and
 * sends video close requests through ServiceRepository. handleVideos fills the shared
 * mVideoEntitys list and picks audioPass from it. Each startLocation tick calls getLocation, which
 * pushes the first location to locationSub. Subscriptions end with the ViewModel via AutoDispose,
 * and stopLocation can end the timer earlier.
 */
package com.qc31.gd_gps.ui.main.carsingle.real

import android.text.TextUtils
import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.BaseApp
import com.qc31.gd_gps.entity.monitor.LocationEntity
import com.qc31.gd_gps.entity.monitor.RealVideoEntity
import com.qc31.gd_gps.entity.monitor.VideosEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.netlibrary.GsonUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * desc: 车辆-实时-视频 ViewModel
 */
class CarRealVideoViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    //视频列表
    var videos = ""

    //车辆ID
    var carId = ""

    /**
     * Audio channel id, set by handleVideos to the first video channel's id.
     */
    var audioPass: String? = ""

    //视频通道列表
    val mVideoEntitys = arrayListOf<RealVideoEntity>()

    //定位小车回调
    val locationSub = PublishSubject.create<LocationEntity.ListBean>()

    private var mDisposable: Disposable? = null

    /**
     * Returns the reused mVideoEntitys instance, so a later call clears what earlier callers hold.
     * Example: vs "1:Front,2:" yields (1, Front) and (2, the desc_video_pass text plus " 2"), and
     * audioPass becomes "1".
     */
    fun handleVideos(): ArrayList<RealVideoEntity>? {
        // Empty input returns null before clearing, so the previous list stays; input of 1 to 3
        // characters clears the list and then returns null.
        if (TextUtils.isEmpty(videos)) return null
        mVideoEntitys.clear()
        if (videos.length > 3) {
            val videosEntity = GsonUtil.gson.fromJson(videos, VideosEntity::class.java)
            //videos 中的通道
            val videoPassArgs = videosEntity.vs.split(",")
            for (item in videoPassArgs) {
                val s = item.split(":")
                val videoPass = s[0]
                val videoName = s[1]
                if (videoName.isNotEmpty()) {//视频名称不为空
                    mVideoEntitys.add(RealVideoEntity(videoPass = videoPass, videoName = videoName))
                } else {
                    //视频名 为空 ，用视频通道代替
                    val name = BaseApp.application.getString(R.string.desc_video_pass) + " " + videoPass
                    mVideoEntitys.add(
                        RealVideoEntity(
                            videoPass = videoPass, videoName = name
                        )
                    )
                }
            }
            //音频通道  取列表第一个
            if (mVideoEntitys.size > 0) {
                audioPass = mVideoEntitys[0].videoPass
            }
            return mVideoEntitys
        }
        return null
    }

    /**
     * 定位小车
     */
    private fun getLocation() {
        repository.getCarLocation("", carId, false).to(AutoDispose.autoDisposable(this))
            .subscribe({
                if (it.list.isNullOrEmpty()) {
                    toast(R.string.toast_no_location_msg)
                } else {
                    // Only the first entry of the result is published; an empty or null list shows
                    // a toast instead.
                    val list = it.list[0]
                    locationSub.onNext(list)
                }
            }, error)
    }

    /**
     * 开启定位 - 定时器
     */
    private fun startLocation() {
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        // The first tick fires at once, then one every 15 seconds; the handle is kept so
        // stopLocation can cancel it before the ViewModel is cleared.
        mDisposable = Observable.interval(0, 15, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe {
                getLocation()
            }
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        if (mDisposable != null && !mDisposable!!.isDisposed) {
            mDisposable?.dispose()
        }
    }

    /**
     * 退出视频
     */
    fun closeVideo(uuid: String, pass: String, codeType: String) {
        // The request argument is the fixed prefix followed by uuid, carId, pass and codeType, all
        // joined with dots; success is ignored and failures are only logged.
        val args = "phone.rcrt.0.$uuid.$carId.$pass.$codeType"
        repository.getVideoState(args)
            .to(AutoDispose.autoDisposable(this@CarRealVideoViewModel))
            .subscribe({},
                {
                    MLog.e("测试============${it.message}")
                })

    }

    override fun onCleared() {
        super.onCleared()
        stopLocation()
    }
}
