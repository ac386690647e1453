package app.ui.report

import android.content.Intent
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.mile.MileInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/** ResultConsumer kind 11: opens the mileage result of MileActivity. */
class MileResultOpener(private val activity: MileActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        val vm = activity.provideViewModel()
        val intent = Intent(activity, MileInfoActivity::class.java)
        intent.putExtra("data", t as DayMile)
        intent.putExtra("title", vm.lastStartTime)
        intent.putExtra("startTime", (activity.mChooseVB.firstView as com.qc31.gd_gps.custom.LeftRightTextView).rightText +
            " ~ " + (activity.mChooseVB.secondView as com.qc31.gd_gps.custom.LeftRightTextView).rightText)
        activity.startActivity(intent)
    }
}
