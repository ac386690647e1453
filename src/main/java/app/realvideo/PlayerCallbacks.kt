/*
 * GSYVideoPlayer callbacks for one grid item. Entering fullscreen records the item's player key in
 * the adapter, and quitting fullscreen clears it. Tapping start releases the player, shows loading
 * and requests the item's state URL, writing the reply into videoInfo.
 */
package app.realvideo

import android.view.View
import android.widget.TextView
import app.api.ApiClient
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.qc31.gd_gps.entity.RealVideoInfo
import com.qc31.gd_gps.ui.videos.RealPlayerAdapter
import com.qc31.gd_gps.ui.videos.players.RealPlayer

internal class PlayerCallbacks(
    private val videoInfo: TextView,
    private val passAdapter: RealVideoInfo,
    private val adapter: RealPlayerAdapter,
    private val realVideoInfo: RealPlayer
) : GSYSampleCallBack() {
    override fun onEnterFullscreen(url: String?, vararg headers: Any?) {
        super.onEnterFullscreen(url, *headers)
        // headers must hold at least one entry; its text becomes the fullscreen title.
        realVideoInfo.getCurrentPlayer().getTitleTextView().setText(headers[0].toString())
        adapter.playingKey = realVideoInfo.key
    }

    override fun onClickStartIcon(url: String?, vararg headers: Any?) {
        super.onClickStartIcon(url, *headers)
        realVideoInfo.release()
        realVideoInfo.getStartButton().visibility = View.GONE
        realVideoInfo.setLoadingVisible(true)
        val stateUrl = adapter.buildUrl(passAdapter, RealVideoAction.STATE)
        val disposable = ApiClient.fetchUrl(stateUrl)
            .subscribe(
                { state ->
                    videoInfo.text = state
                },
                {
                    realVideoInfo.setLoadingVisible(false)
                }
            )
        // The subscription is kept in the adapter's disposableMap under videoPass; on error only
        // the loading indicator is hidden.
        adapter.disposableMap[passAdapter.videoPass] = disposable
    }

    override fun onQuitFullscreen(url: String?, vararg headers: Any?) {
        super.onQuitFullscreen(url, *headers)
        // The activity passes playingKey to the player manager on back, so it is emptied once
        // fullscreen ends.
        adapter.playingKey = ""
    }
}
