package app.sensor.water

import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import fee.FeeBaseFragment

/** Shows a fee page's toasts (ResultDispatcher kind 21). */
class FeeToastConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        (target as FeeBaseFragment<*>).handleToast(e as ToastEntity)
    }
}
