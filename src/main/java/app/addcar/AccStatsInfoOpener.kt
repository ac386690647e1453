package app.addcar

import android.content.Intent
import app.rx.Consumer2
import com.qc31.gd_gps.entity.AccStats
import com.qc31.gd_gps.ui.main.report.acc.AccStatsActivity
import com.qc31.gd_gps.ui.main.report.acc.AccStatsInfoActivity

// Opens the ACC stats result screen with the stats that came back (ResultConsumer kind 21).
class AccStatsInfoOpener(private val activity: AccStatsActivity) : Consumer2<Any?> {
    override fun accept(item: Any?) {
        with (activity) {
            val intent = Intent(this, AccStatsInfoActivity::class.java)
            val r = viewModel.value
            intent.putExtra("title", r.title)
            // This compiles only because AccStats is Serializable or Parcelable, which
            // putExtra requires.
            intent.putExtra("data", item as AccStats)
            startActivity(intent)
        }
    }
}
