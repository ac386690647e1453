package app.addcar

import app.fee.ReportFragment
import app.rx.Consumer2
import app.subject.EmptyPlaceholder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Fees

// Publishes one car's fee statistics, or a toast when there are none; kind 28 of this package's
// merged result consumer hands on here.
class FeesResultConsumer(private val model: ReportFragment) : Consumer2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?) {
        with(model) {
            setLoading(false)
            val fees = item as Fees
            if (!(checkResult(fees.fees, R.string.no_fee_data))) {
                (lazyDelegate.value as EmptyPlaceholder<Any>).emit(fees)
            }
        }
    }
}
