/*
 * Reacts to events from the single video player on the one-video screen. When the stream is
 * prepared, the title view shows the first extra argument. When playback fails, the player is
 * released, its start button hidden and a loading indicator shown while a state request for the
 * current video runs. That request's result and error go to two consumers that receive the player
 * and the activity's status text.
 */
package app.alvafen

import android.widget.TextView
import app.alarm.ui.AlarmInfoResultConsumer
import app.di.ViewUtils
import app.gps.detail.ActionConsumer
import app.util2.AppUtils
import app.rx.ScopedObservable as ScopedSource
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import app.realvideo.RealVideoAction
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.ui.main.monitor.teamvideos.OneVideoActivity
import com.qc31.gd_gps.ui.videos.players.OnePlayer

class OnePlayerCallback(player: OnePlayer, activity: OneVideoActivity) : GSYSampleCallBack() {

    val player: OnePlayer

    val activity: OneVideoActivity

    init {
        this.player = player
        this.activity = activity
    }

    public override fun onPrepared(source: String?, vararg objects: Any?) {
        // objects[0] must exist or the call throws, and a null first argument shows as the text
        // "null" through Kotlin's nullable toString.
        this.player.getCurrentPlayer().getTitleTextView().setText(objects[0].toString())
    }

    // Releases the player and requests the stream state; the subscription is stored under the video's pass.
    public override fun onPlayError(source: String?, vararg objects: Any?) {
        val player: OnePlayer = this.player
        player.release()
        player.getStartButton().setVisibility(8)
        val video: RealVideoInfo = this.activity.playInfo
        val errorTv: TextView = this.activity.getBinding().statusText
        player.showLoading(true)
        val apiClient = ViewUtils.getApiClient()
        val stateUrl: String = this.activity.buildPlayUrl(video, RealVideoAction.STATE)
        val request = apiClient.fetchUrl(stateUrl)
        val scopeProvider = this.activity.scopeProvider
        val converter = AppUtils.wrapProvider(scopeProvider)
        val disposable = ScopedSource(request, converter.scope, 5).subscribe(ActionConsumer(player, errorTv, 1), AlarmInfoResultConsumer(player, 1, this.activity, errorTv))
        this.activity.published.put(video.videoPass, disposable)
    }

    public override fun onClickBlank(source: String?, vararg objects: Any?) {
    }

}
