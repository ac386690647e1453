package app.ui.report

import io.reactivex.rxjava3.functions.Consumer

/** ResultConsumer kind 15: shows the care-mode detail screen's toasts. */
class ToastResultConsumer(private val owner: app.base.BaseActivity<*>) : Consumer<Any> {
    override fun accept(t: Any) {
        owner.showToast(t as com.qc31.baselibrary.entity.ToastEntity)
    }
}
