/*
 * Receives results for the offline-statistics screen. Mode 0 shows a toast entity. Any other mode
 * takes a list of parcelable records and opens OfflineStatsInfoActivity with them. The detail
 * screen gets timeType under "other", a title built from the current filter under "title", and the
 * records under "data".
 */
package app.ui.offline

import android.content.Intent
import android.os.Parcelable
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsActivity
import com.qc31.gd_gps.ui.main.report.offline.OfflineStatsInfoActivity

import io.reactivex.rxjava3.functions.Consumer
class OfflineStatsConsumer(private val activity: OfflineStatsActivity, private val mode:Int): Consumer<Any?>{
    override fun accept(t: Any?) {
        when(mode){
            0 -> { activity.showToast(t as ToastEntity) }
            else ->{
                (t as ArrayList<Parcelable>).apply {
                    activity.startActivity(Intent(activity, OfflineStatsInfoActivity::class.java).apply {
                        putExtra("other", activity.viewModel.timeType)
                        // The title matches the one the filter listener sets: statfilter_type1 for
                        // "never", title1 plus timeNumber plus title2 for "within", and title3 in
                        // place of title2 otherwise.
                        putExtra("title",
                            if (activity.viewModel.timeType == "never") activity.getString(R.string.statfilter_type1) else if (activity.viewModel.compareType == "within") {
                                activity.getString(R.string.statfilter_title1) +activity.viewModel.timeNumber +activity.getString(R.string.statfilter_title2) } else {
                                activity.getString(R.string.statfilter_title1) +activity.viewModel.timeNumber +activity.getString(R.string.statfilter_title3)})
                        putParcelableArrayListExtra("data", t) }) }
            }

        }

    }

}
