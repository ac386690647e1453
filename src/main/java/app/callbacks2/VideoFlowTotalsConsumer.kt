package app.callbacks2

import app.rx.Consumer2
import app.subject.EmptyPlaceholder
import app.video.stats.VideoStatsLoader
import com.qc31.gd_gps.entity.FlowInfo
import com.qc31.gd_gps.entity.FlowStats

/** Sums the video flow list into the stats the video stats screen shows (ResultDispatcher kind 2). */
class VideoFlowTotalsConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<FlowInfo>
        val vm = target as VideoStatsLoader
        vm.setLoading(false)
        // string resource id
        if (!vm.showEmptyOrToast(list, 2131887987)) {
            // Totals are summed as Long over every item before the combined stats are
            // emitted.
            var totalVideo = 0L; var totalLong = 0L
            for (item in list) { totalVideo += item.video; totalLong += item.longs }
            (vm.service as EmptyPlaceholder<Any>).emit(FlowStats(list, totalVideo, totalLong))
        }
    }
}
