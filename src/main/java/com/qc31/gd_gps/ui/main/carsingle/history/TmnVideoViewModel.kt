/*
 * Requests remote playback of a stored video segment and sends playback control commands through
 * the repository, reporting results to the view through three subjects. startPlaying builds a
 * request from videoEntity and carId. A reply whose first "|" field is "0" stores the session
 * uuid, builds the play url, sets state 5 and emits the url on videoPlaySub. Each control method
 * sets videoState, multiple or seekToTime and then calls operateVideo, which sends the command for
 * the current state and emits that state on videoSub when the reply is "0". Controls send nothing
 * until startPlaying has stored a uuid, so it must succeed first.
 */
package com.qc31.gd_gps.ui.main.carsingle.history

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.common.Constants
import com.qc31.gd_gps.entity.main.HistoryVideoEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.ParseException

class TmnVideoViewModel constructor(private val repository: ServiceRepository) :
    AutoDisposeViewModel() {

    /**
     * Must be set before startPlaying; while it is null, playParam returns an empty string and
     * that is what gets sent.
     */
    var videoEntity: HistoryVideoEntity.Result? = null
    /**
     * Selects the command code in operateParam: 0→2, 1→1, 2→3, 3→4, 4→6, 5→0, and any other value
     * gives a seek with code 5.
     */
    var videoState = 0
    var carId = ""
    var uuid = ""
    var multiple = 1
    var seekToTime = ""
    var url = ""

    val videoSub: PublishSubject<Int> by lazy { PublishSubject.create<Int>() }
    val videoToast: PublishSubject<String> by lazy { PublishSubject.create<String>() }
    val videoPlaySub: PublishSubject<String> by lazy { PublishSubject.create<String>() }

    fun startPlaying() {
        repository.getVideoState(playParam())
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                MLog.e(it)
                val split = it.split("|")
                // A reply not starting with "0" is passed whole to videoToast, and uuid stays
                // unchanged.
                if (split[0] != "0") {
                    videoToast.onNext(it)
                } else {
                    uuid = split[1]
                    url = Constants.videoHost + "/phone.play.$uuid"
                    this.videoState = 5
                    videoPlaySub.onNext(url)
                }
            }, {
                // Any request error sends the fixed code "66" to videoToast.
                videoToast.onNext("66")
            })
    }

    fun stopPlay() {
        this.videoState = 0
        operateVideo()
    }

    fun pauseVideo() {
        this.videoState = 1
        operateVideo()
    }

    fun resumeVideo() {
        this.videoState = 5
        operateVideo()
    }

    fun fastVideo() {
        this.videoState = 2
        operateVideo()
    }

    fun frameVideo() {
        this.videoState = 4
        operateVideo()
    }

    fun slowVideo() {
        this.videoState = 3
        operateVideo()
    }

    /**
     * The new multiple only appears in the command for states 2 and 3; for other states this just
     * re-sends the current state's command.
     */
    fun multipleVideo(multiple: Int) {
        this.multiple = multiple
        operateVideo()
    }

    private fun playParam(): String {
        val videoEntity = this.videoEntity
        if (videoEntity != null) {

            val channel = videoEntity.channel
            val avType = videoEntity.avType
            val streamType = videoEntity.streamType
            val storeType = videoEntity.storeType
            val bb = 0
            val avBs = 1
            val startTime = videoEntity.startTime
            val endTime = videoEntity.endTime
            // Example: carId "C1" with channel 1, avType 0, streamType 1, storeType 0 gives
            // "phone.hplay.C1.1.0.1.0.0.1.<start>.<end>".
            return "phone.hplay.${carId}.${channel}.$avType.$streamType.$storeType.$bb.$avBs.$startTime.$endTime"
        }
        return ""
    }

    // Control command for the current state; empty until playback has returned a uuid
    private fun operateParam(): String {
        if (uuid.isEmpty()) return ""
        val channel = videoEntity?.channel
        var param = "phone.hctr.$uuid.$carId.$channel"
        return when (videoState) {
            0 -> param+".2.0.000000000000"
            1 -> param+".1.0.000000000000"
            // Example: state 2 with multiple 4 gives
            // "phone.hctr.<uuid>.<carId>.<channel>.3.4.000000000000".
            2 -> param+".3.$multiple.000000000000"
            3 -> param+".4.$multiple.000000000000"
            4 -> param+".6.0.000000000000"
            5 -> param+".0.0.000000000000"
            else -> param+".5.0.$seekToTime"
        }
    }

    @Throws(ParseException::class)
    fun endTime(progress: Long) {
        // State 6 makes operateParam use its else branch, which appends seekToTime.
        videoState = 6
        // The seek target is the segment startTime shifted by progress through TimeUtil, which can
        // throw ParseException.
        val addLockTime = TimeUtil.instance
                .getAddLockTime(videoEntity?.startTime ?: "", progress)
        seekToTime = addLockTime
        operateVideo()
    }

    private fun operateVideo() {
        MLog.e("操作=== ${this.videoState}      ${operateParam()}")
        val operateParam = operateParam()
        MLog.e("参数====$operateParam")
        // Without a uuid the command is skipped, and no subject emits.
        if (operateParam.isEmpty()) return
        repository.getVideoState(operateParam)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                if ("0" == it){
                    videoSub.onNext(videoState)
                } else {
                    videoToast.onNext(it)
                }
            }, {
                // Errors after a stop command (state 0) are not shown to the user.
                if (this.videoState != 0){
                    videoToast.onNext("66")
                }
            })
    }
}
