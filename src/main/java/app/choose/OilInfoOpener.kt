package app.choose

import android.content.Intent
import com.qc31.gd_gps.ui.main.sensor.oil.OilInfoActivity
import com.qc31.gd_gps.ui.main.sensor.oil.ReportOilActivity

/** Opens the oil info screen for the oil report (CallbackHandler case 19). */
class OilInfoOpener(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (target as ReportOilActivity).apply {
            val intent = Intent(this, OilInfoActivity::class.java)
            // The extras are "title", "other" and "teamName". The water and weight cases
            // leave out teamName.
            intent.putExtra("title", viewModel.value.title)
            intent.putExtra("other", viewModel.value.other)
            intent.putExtra("teamName", viewModel.value.teamName)
            startActivity(intent)
        }
    }
}
