package app.monitor

import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.functions.Consumer

class HBaseConsumer(private val kind: Int) : Consumer<HBaseBean> {

    override fun accept(data: HBaseBean) {
        // Both variants only acknowledge the response; nothing is read from it.
    }

    /**
     * Two shared instances that differ only in kind, which accept does not read.
     */
    companion object {
        val INSTANCE_ZERO = HBaseConsumer(0)
        val INSTANCE_ONE = HBaseConsumer(1)
    }
}
