package app.ui.report

import android.content.Intent
import app.report.ReportRequestBase
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.mile.MileInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Report results, one class for several: 11 opens the mileage result of MileActivity, 12 the
 * offline cars of OfflineStatsActivity (or the region chooser's regions), 23 hands the
 * tyre-pressure records to PsiRptActivity, 9 shows AlarmFragment's toasts, 15 and 16 serve the
 * home screens, others end the loading state of a report view model.
 */
class ResultConsumer(private val owner: Any, private val data: String, private val kind: Int) : Consumer<Any> {

    constructor(owner: Any, kind: Int) : this(owner, "", kind)

    override fun accept(t: Any) {
        when (kind) {
            11 -> MileResultOpener(owner as MileActivity).accept(t)
            12 -> if (owner !is offlinestats.OfflineStatsViewModel) {
                // The region chooser's loaded regions (ActionConsumer's last kind).
                app.gps.detail.ActionConsumer(owner, data, 12).accept(t)
            } else {
                // The offline cars of the query: a toast for an empty answer, or the list for
                // OfflineStatsConsumer, which opens the result screen.
                val vm = owner as offlinestats.OfflineStatsViewModel
                val list = t as ArrayList<com.qc31.gd_gps.entity.OfflineInfo>
                vm.showLoading(false)
                if (list.isEmpty()) vm.toast(com.qc31.gd_gps.R.string.toast_no_offline_data) else vm.dataLiveData.onNext(list)
            }
            23 -> {
                // Tyre-pressure records: kept for the result screen, which PsiRptActivity opens on records.
                val vm = owner as report.binding.ReportQueryViewModel
                vm.setLoading(false)
                val list = t as List<*>
                if (!vm.showEmptyOrToast(list, com.qc31.gd_gps.R.string.no_tyre_data)) {
                    app.util2.DictionaryCache.itemList = ArrayList<Any>(list.filterNotNull())
                    vm.mutableRecords.value = list
                }
            }
            // AlarmFragment's toasts and loading state.
            9 -> (owner as app.base.BaseBindingFragment<*>).handleToast(t as com.qc31.baselibrary.entity.ToastEntity)
            // The care-mode detail screen's toasts.
            15 -> ToastResultConsumer(owner as app.base.BaseActivity<*>).accept(t)
            // A failed background refresh of the running cars (home screens) is dropped.
            16 -> DroppedErrorConsumer().accept(t)
            else -> LoadingEndConsumer(owner).accept(t)
        }
    }
}
