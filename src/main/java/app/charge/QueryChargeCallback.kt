/*
 * Turns the outcome of a charge request into ChargeViewModel state. Every branch clears the
 * loading flag, then does one of three things: it reports success or failure on stateLiveData with
 * a toast, or publishes the fetched Charge on chargeLiveData, or publishes null there. Kinds 1, 3,
 * 5 and anything above 6 expect a Throwable, kind 4 expects an HBaseBean, and kinds 0, 2 and 6
 * ignore their input.
 */
package app.charge

import com.qc31.gd_gps.R
import app.locale.JsonUtils
import com.qc31.gd_gps.entity.Charge
import com.qc31.gd_gps.entity.HBaseBean

import io.reactivex.rxjava3.functions.Consumer
/* onNext/onError consumers of the charge requests made through [viewModel];
   [kind] selects the reaction. */
class QueryChargeCallback(
    private val viewModel: ChargeViewModel,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(p0: Any) {
        val b = viewModel
        when (kind) {
            0 -> {
                b.setLoading(false)
                b.showToastRes(R.string.create_success)
                b.
    stateLiveData.postValue(true)
            }
            1 -> {
                // A null exception message shows an empty toast.
                val throwable = p0 as Throwable
                b.showToast(throwable.message ?: "")
                b.
        setLoading(false)
                b.
    stateLiveData.postValue(false)
            }
            2 -> {
                b.
        setLoading(false)
                b.
    stateLiveData.postValue(true)
                b.
    showToastRes(R.string.cancel_success)
            }
            3 -> {
                val throwable2 = p0 as Throwable
                b.showToast(throwable2.message ?: "")
                b.
        setLoading(false)
                b.
    stateLiveData.postValue(false)
            }
            4 -> {
                val hbaseBean = p0 as HBaseBean
                b.
        setLoading(false)
                val status = hbaseBean.getStatus()
                // The result counts as found only when status is 1 and the result's string form is
                // non-empty; status 0 or an empty result goes to the error path.
                if (status == 1 && hbaseBean
                        .getResult() != null && (
                        hbaseBean.getResult().toString()).isNotEmpty()) {
                    val json = hbaseBean.getResult().toString()
                    // Kept on the view model so the modify action can serialize it later.
                    b.charge =
                        JsonUtils.gson.fromJson(
                            json,
                            Charge::class.java
                        )
                    b.
        chargeLiveData.postValue(b.charge)
                } else {
                    // isError makes the query screen's modify and cancel clicks show a toast
                    // instead of acting.
                    b.isError = true
                    b.
        chargeLiveData.postValue(null)
                }
            }
            5 -> {
                val throwable3 = p0 as Throwable
                b.showToast(throwable3.message ?: "")
                b.
        setLoading(false)
                b.
    chargeLiveData.postValue(null)
            }
            6 -> {
                b.
        setLoading(false)
                b.
    stateLiveData.postValue(true)
                b.
    showToastRes(R.string.create_success)
            }
            else -> {
                val throwable4 = p0 as Throwable
                b.
        setLoading(false)
                b.showToast(throwable4.message ?: "")
                b.
        stateLiveData.postValue(false)
            }
        }
    }
}
