/*
 * Opens HistoryVideoInfoActivity with the current query settings from the activity's view model,
 * then pushes the received value onto LiveDataBus under "key_history_video".
 */
package app.nordemex

import android.content.Intent
import app.bus.LiveDataBus
import app.locale.JsonUtils
import com.qc31.gd_gps.ui.main.carsingle.video.HistoryVideoInfoActivity
import com.qc31.gd_gps.ui.main.monitor.nordemex.NordemexActivity
import app.rx.Consumer2

internal class HistoryVideoConsumer(private val activity: NordemexActivity) : Consumer2<Any?> {
    override fun accept(list: Any?) {
        val intent = Intent(activity, HistoryVideoInfoActivity::class.java)
        intent.putExtra("title", activity.viewModel.queryTag)
        intent.putExtra("carId", activity.viewModel.channelCode)
        intent.putExtra("isTmn", activity.viewModel.useHQuery)
        // The key values are serialized only when timeOffset is "0"; for any other offset the
        // passJson extra is left out.
        if (activity.viewModel.timeOffset == "0") {
            val json: String = JsonUtils.toJsonString(activity.viewModel.keyValues)
            intent.putExtra("passJson", json)
        }
        activity.startActivity(intent)
        LiveDataBus.push("key_history_video", list)
    }
}
