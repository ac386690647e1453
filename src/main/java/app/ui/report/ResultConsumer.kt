package app.ui.report

import android.content.Intent
import app.report.ReportRequestBase
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.mile.MileInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Report results, one class for several: 11 opens the mileage result of MileActivity, 2 ends the
 * loading state of a report view model.
 */
class ResultConsumer(private val owner: Any, private val data: String, private val kind: Int) : Consumer<Any> {

    constructor(owner: Any, kind: Int) : this(owner, "", kind)

    override fun accept(t: Any) {
        when (kind) {
            11 -> {
                val activity = owner as MileActivity
                val vm = activity.provideViewModel()
                val intent = Intent(activity, MileInfoActivity::class.java)
                intent.putExtra("data", t as DayMile)
                intent.putExtra("title", vm.lastStartTime)
                intent.putExtra("startTime", (activity.mChooseVB.firstView as com.qc31.gd_gps.custom.LeftRightTextView).rightText +
                    " ~ " + (activity.mChooseVB.secondView as com.qc31.gd_gps.custom.LeftRightTextView).rightText)
                activity.startActivity(intent)
            }
            else -> (owner as ReportRequestBase).setLoading(false)
        }
    }
}
