package app.choose

import android.content.Intent
import com.qc31.gd_gps.ui.main.sensor.tdemp.ReportTempActivity
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempInfoActivity

/** Opens the temperature info screen for the temperature report (CallbackHandler case 20). */
class TempInfoOpener(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (target as ReportTempActivity).apply {
            startActivity(Intent(this, TempInfoActivity::class.java).apply {
                putExtra("title", viewModel.value.title)
                putExtra("other", viewModel.value.other)
                putExtra("teamName", viewModel.value.teamName)
            })
        }
    }
}
