package app.realvideo

import android.view.View
import android.widget.TextView
import app.api.ApiClient
import app.util2.AppUtils
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import com.qc31.gd_gps.ui.videos.players.RealPlayer

internal class PlayerCallbacks(
    private val videoInfo: TextView,
    private val passAdapter: RealVideoInfo,
    private val adapter: RealPlayerAdapter,
    private val realVideoInfo: RealPlayer
) : AppUtils() {
    override fun onPlaying(url: String, vararg headers: Any) {
        super.onPlaying(url, *headers)
        // At least one header is required; headers[0] becomes the title.
        realVideoInfo.getCurrentPlayer().getTitleTextView().setText(headers[0].toString())
        adapter.playingKey = realVideoInfo.getKey()
    }

    override fun onPlayRequested(url: String, vararg headers: Any) {
        super.onPlayRequested(url, *headers)
        // Any earlier playback is released before loading is shown.
        realVideoInfo.release()
        realVideoInfo.getStartButton().visibility = View.GONE
        realVideoInfo.showLoading(true)
        val stateUrl = adapter.buildUrl(passAdapter, RealVideoAction.STATE)
        val disposable = ApiClient.instance.get(stateUrl)
            .subscribe(
                { state ->
                    videoInfo.text = state
                },
                {
                    realVideoInfo.showLoading(false)
                }
            )
        // Keyed by videoPass, so a new request for the same pass replaces the stored disposable.
        adapter.disposables[passAdapter.videoPass] = disposable
    }

    override fun onReset(url: String, vararg headers: Any) {
        super.onReset(url, *headers)
        // Cleared so the back key no longer treats this player as the one playing.
        adapter.playingKey = ""
    }
}
