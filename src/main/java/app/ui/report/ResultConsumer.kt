package app.ui.report

import android.content.Intent
import app.report.ReportRequestBase
import com.qc31.gd_gps.entity.DayMile
import com.qc31.gd_gps.ui.main.report.mile.MileActivity
import com.qc31.gd_gps.ui.main.report.mile.MileInfoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Report results, one class for several: 11 opens the mileage result of MileActivity, 23 hands
 * the tyre-pressure records to PsiRptActivity, 12 fills the region chooser, 15 and 16 serve the
 * home screens, 9 shows the alarm report fragment's toasts and loading, others end the loading state
 * of a report view model.
 */
class ResultConsumer(private val owner: Any, private val data: String, private val kind: Int) : Consumer<Any> {

    constructor(owner: Any, kind: Int) : this(owner, "", kind)

    override fun accept(t: Any) {
        when (kind) {
            11 -> MileResultOpener(owner as MileActivity).accept(t)
            23 -> {
                // Tyre-pressure records: kept for the result screen, which PsiRptActivity opens on records.
                val vm = owner as report.binding.ReportQueryViewModel
                vm.setLoading(false)
                val list = t as List<*>
                if (!vm.showEmptyOrToast(list, vm.emptyMessageRes)) {
                    app.util2.DictionaryCache.itemList = ArrayList<Any>(list.filterNotNull())
                    vm.mutableRecords.value = list
                }
            }
            // The region chooser's loaded regions (ActionConsumer's last kind).
            12 -> app.gps.detail.ActionConsumer(owner, data, 12).accept(t)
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
