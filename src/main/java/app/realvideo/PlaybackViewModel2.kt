/*
 * Holds the state of a recorded-video playback session and turns it into stream and control URLs.
 * buildUrl starts a stream with a fresh token. requestControl then sends the command chosen by
 * playMode for that token. Its replies go to StateCallback types 2 and 3, which post to stateData
 * or seekResultData.
 */
package app.realvideo

import app.api.ApiConfig
import app.history.ToastViewModel
import app.rx.ScopedObservable as Observable
import app.util2.AppUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.entity.HistoryVideo
import java.net.URLEncoder
import java.util.UUID

import androidx.lifecycle.MutableLiveData
class PlaybackViewModel2 : ToastViewModel() {
    lateinit var video: HistoryVideo.Result
    var playMode = 0
    var sequence = 0
    var lastTime = 0L
    /**
     * Takes the account with dots replaced by underscores, URL-encoded, then adds '*' and the
     * encrypted password; account a.b gives a_b*<encrypted password>.
     */
    val deviceId = URLEncoder.encode(AppSession.account.replace(".", "_"), "utf-8") + "*" + AppSession.encryptedPassword
    var streamPrefix: String = ""
    var deviceCode: String = ""
    var streamToken: String = ""
    var seekTime: String = ""
    val stateData = MutableLiveData<String>()
    val seekResultData = MutableLiveData<Int>()

    /** Playback URLs to load in place of the current one. */
    val playEvents: PublishSubject<String> = PublishSubject.create()

    fun observePlayEvents(): io.reactivex.rxjava3.core.Observable<String> = playEvents.hide()

    fun buildUrl(startTime: String?): String {
        val video = this.video
        // Each new stream restarts the sequence and gets a new token, so later control calls
        // address this stream.
        sequence = 0
        streamToken = UUID.randomUUID().toString()

        // A non-null startTime replaces the video's own start; all parts are joined with dots.
        return "$streamPrefix/httpflv.hplay.$streamToken.$deviceId.$deviceCode.${video.channel}.${video.avType}.${video.streamType}.${video.storeType}.$playMode.$sequence.${startTime ?: video.startTime}.${video.endTime}"
    }

    fun requestControl() {
        // The token is only set by buildUrl, so before a stream is built nothing is sent.
        val url = if (streamToken.isEmpty()) {
            ""
        } else {
            val baseUrl = streamPrefix + "/httpflv.hctr"
            when (playMode) {
                0 -> baseUrl + ".close." + streamToken
                1 -> baseUrl + ".pause." + streamToken
                // Fast and back also carry the sequence: prefix P, token t and sequence 0 give
                // P/httpflv.hctr.fast.t.0.
                2 -> "$baseUrl.fast.$streamToken.$sequence"
                3 -> "$baseUrl.back.$streamToken.$sequence"
                4 -> baseUrl + ".iframe." + streamToken
                5 -> baseUrl + ".resume." + streamToken
                else -> baseUrl + ".seek." + streamToken + "." + seekTime
            }
        }
        if (url.isEmpty()) return
        val request = ApiConfig.instance.fetchUrl(url)
        val provider = AppUtils.scopeOf(this)
        Observable(request, provider.provider, 5)
            .subscribe(
                StateCallback(this, 2),
                StateCallback(this, 3)
            )
    }
}
