/*
 * Ends a submission on the view model. Kind 0 reports success, and any other kind reads the value
 * as a Throwable and shows its message. Both clear the loading state and the uploading flag and
 * post the outcome to submitResult.
 */
package app.repair

import app.rx.Consumer2
import com.qc31.gd_gps.R

class RepairInfoResultConsumer(
    private val viewModel: RepairInfoViewModel,
    private val kind: Int
) : Consumer2<Any> {
    override fun accept(p0: Any) {
        if (kind == 0) {
            viewModel.setLoading(false)
            viewModel.showToastRes(R.string.text_save_successful)
            viewModel.uploading = false
            viewModel.submitResult.postValue(true)
        } else {
            val error = p0 as Throwable
            viewModel.setLoading(false)
            viewModel.showToast(error.message ?: "")
            viewModel.uploading = false
            viewModel.submitResult.postValue(false)
        }
    }
}
