package app.choose

import android.content.Intent
import com.qc31.gd_gps.ui.main.sensor.weight.ReportWeightActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoActivity

/** Opens the weight info screen for the weight report (CallbackHandler case 26). */
class WeightInfoOpener(val target: Any) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (target as ReportWeightActivity).apply {
            startActivity(Intent(this, WeightInfoActivity::class.java).apply {
                putExtra("title", viewModelHolder.value.title)
                putExtra("other", viewModelHolder.value.other)
            })
        }
    }
}
