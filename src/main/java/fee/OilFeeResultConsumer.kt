/*
 * Handles the outcome of the oil-fee upload. Kind 0 reports success, and any other kind treats the
 * value as a Throwable. Both paths clear loading and post to submitResult. An error with a null
 * message shows no toast.
 */
package fee

import com.qc31.gd_gps.R
import app.rx.Consumer2

class OilFeeResultConsumer<T>(
    private val viewModel: OilFeeViewModel,
    private val kind: Int
) : Consumer2<T> {

    override fun accept(p1: T) {
        when (kind) {
            0 -> {
                viewModel.showToastRes(R.string.commit_suc)
                viewModel.setLoading(false)
                viewModel.submitResult.postValue(true)
            }

            else -> {
                val error = p1 as Throwable
                viewModel.setLoading(false)
                val message = error.message
                if (message != null) {
                    viewModel.showToast(message)
                }
                viewModel.submitResult.postValue(false)
            }
        }
    }
}
