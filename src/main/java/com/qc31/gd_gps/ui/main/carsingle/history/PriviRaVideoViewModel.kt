/*
 * Holds the query settings for one car's history video lookup and turns a channel JSON string into
 * channel choices. It sends the query through ServiceRepository and pushes any results to
 * entitySub. init must run before videos is assigned, because the setter rebuilds videoPassList
 * from allPass and passName. getTmVideosInfo builds its request with getUrl, so carId, pass and
 * the tmn fields must be set first.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import autodispose2.AutoDispose
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.ChooseTimeViewModel
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.entity.main.HistoryVideoEntity
import com.qc31.gd_gps.entity.monitor.VideosEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import com.qc31.netlibrary.GsonUtil
import io.reactivex.rxjava3.subjects.PublishSubject

class PriviRaVideoViewModel(private val repository: ServiceRepository) : ChooseTimeViewModel() {


    var popupType = 0

    // TMN 查询参数
    var tmnPass = 0
    var tmnStorage = 0
    var tmnStream = 0

    // 是否为 TMN 接口
    var isTmn = true
    var carId = ""
    var carName = ""
    var videos: String = ""
        set(value) {
            handleVideos(value)
        }
    var pass = "0"
    var tmnRes = 3
    val videoPassList = ArrayList<KeyValueEntity>()
    /**
     * A PublishSubject keeps no past value, so a subscriber only gets the result lists emitted
     * after it subscribes.
     */
    val entitySub by lazy {
        PublishSubject.create<List<HistoryVideoEntity.Result>>()
    }
    private var allPass = ""
    private var passName = ""

    fun init(allPass: String, passName: String) {
        this.allPass = allPass
        this.passName = passName
        videoPassList.clear()
        videoPassList.add(KeyValueEntity("0", allPass))
    }

    /**
     * Each comma-separated item of vs must hold a colon. An empty label falls back to passName
     * plus the key. With vs "1:Front,2:" and passName "Ch", the list becomes (0, allPass), (1,
     * Front), (2, Ch 2).
     */
    private fun handleVideos(videos: String) {
        videoPassList.clear()
        videoPassList.add(KeyValueEntity("0", allPass))
        if (videos.isNotEmpty()) {
            GsonUtil.gson.fromJson(videos, VideosEntity::class.java).vs
                .split(",")
                .forEach {
                    val split = it.split(":")
                    val pas = split[0]
                    if (split[1].isNotEmpty()) {
                        videoPassList.add(KeyValueEntity(pas, split[1]))
                    } else {
                        videoPassList.add(KeyValueEntity(pas, "$passName $pas"))
                    }
                }
        }
    }

    fun getTmVideosInfo(startTime: String, endTime: String) {
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        val startHms = TimeUtil.instance.formatHms(startTime)
        // The first two characters of each formatted time are dropped before the time goes into
        // the query.
        val repStartHms = startHms.substring(2)

        val endHms = TimeUtil.instance.formatEndHms(endTime)
        val repEndHms = endHms.substring(2)
        // A true result from isTimeOk ends the call without sending a request. This check runs
        // after the car check and after both times are formatted.
        if (isTimeOk(startTime, endTime)) {
            return
        }
        toastLoading(true)
        repository.getVideoState(getUrl(repStartHms, repEndHms))
            .to(AutoDispose.autoDisposable(this))
            .subscribe(
                {
                    toastLoading(false)
                    var res = it
                    if (isTmn) {
                        // A TMN reply has the form status|payload. For "0|{...}", "{...}" is kept
                        // for parsing, and any other status shows the no-data toast.
                        val split = res.split("|")
                        if (split[0] == "0") {
                            res = split[1]
                        } else {
                            toast(R.string.desc_no_about_data)
                            return@subscribe
                        }
                    }
                    val gson = GsonUtil.gson.fromJson(res, HistoryVideoEntity::class.java)
                    if (gson.result.size > 0) {
                        entitySub.onNext(gson.result)
                    } else {
                        toast(R.string.desc_no_about_data)
                    }
                },
                getError()
            )
    }

    private fun getUrl(startHms: String, endHms: String): String {
        // With carId 12, pass 0, times a and b and the default tmn values, the TMN form is
        // phone.hquery.12.0.a.b.3.0.0 and the other form is phone.squery.12.0.a.b.
        return if (isTmn) {
            "phone.hquery." + carId + "." + pass + "." + startHms + "." + endHms + "." + tmnRes + "." + tmnStream + "." + tmnStorage
        } else {
            "phone.squery." + carId + "." + pass + "." + startHms + "." + endHms
        }
    }

}
