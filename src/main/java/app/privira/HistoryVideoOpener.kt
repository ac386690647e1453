/*
 * Opens the history-video detail screen for the current query and then posts the received video
 * list on the "key_history_video" bus channel. The extras carry the query tag, channel code and
 * H-query flag, and the key/value list is added as JSON only when timeOffset is "0".
 */
package app.privira

import android.content.Intent
import app.bus.LiveDataBus
import app.locale.JsonUtils
import app.rx.Consumer2
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity

internal class HistoryVideoOpener(private val fragment: LiveVideoFragment) : Consumer2<Any> {
    override fun accept(historyVideos: Any) {
        // The argument must be a List; any other type throws ClassCastException before anything is
        // launched.
        val videos = historyVideos as List<*>
        val intent = Intent(fragment.requireActivity(), HistoryVideoInfoActivity::class.java)
        intent.putExtra("title", fragment.queryModel.queryTag)
        intent.putExtra("carId", fragment.queryModel.channelCode)
        intent.putExtra("isTmn", fragment.queryModel.useHQuery)
        if (fragment.queryModel.timeOffset == "0") {
            intent.putExtra("passJson", JsonUtils.toJsonString(fragment.queryModel.keyValues))
        }
        fragment.requireActivity().startActivity(intent)
        LiveDataBus.getInstance().getChannel("key_history_video", Any::class.java).post(videos)
    }
}
