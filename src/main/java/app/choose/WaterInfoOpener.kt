package app.choose

import android.content.Intent
import com.qc31.gd_gps.ui.main.sensor.water.ReportWaterActivity
import com.qc31.gd_gps.ui.main.sensor.water.WaterInfoActivity

/** Opens the water info screen for the water report (CallbackHandler case 24). */
class WaterInfoOpener(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (target as ReportWaterActivity).apply {
            val intent = Intent(this, WaterInfoActivity::class.java)
            intent.putExtra("title", viewModel.value.title)
            intent.putExtra("other", viewModel.value.other)
            startActivity(intent)
        }
    }
}
