package app.callbacks2

import android.content.Intent
import app.rx.Consumer2
import app.video.stats.VideoStatsLoader
import com.qc31.gd_gps.entity.FlowStats
import com.qc31.gd_gps.ui.main.report.video.VideoStatsActivity
import com.qc31.gd_gps.ui.main.report.video.VideoStatsInfoActivity

/** Opens the video flow stats result screen with the stats that came back (ResultDispatcher kind 1). */
class VideoStatsInfoOpener(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val stats = input as FlowStats
        val ctx = target as VideoStatsActivity
        val intent = Intent(ctx, VideoStatsInfoActivity::class.java)
        val vm = ctx.viewModel.value as VideoStatsLoader
        intent.putExtra("title", vm.title)
        intent.putExtra("data", stats)
        ctx.startActivity(intent)
    }
}
