package fee

import com.qc31.gd_gps.R
import functions.ValueConsumer

/**
 * kind 0 handles success. Any other kind handles a failure, which must carry a Throwable.
 */
class OilFeeResultConsumer<T>(
    private val viewModel: OilFeeViewModel,
    private val kind: Int
) : ValueConsumer<T> {

    override fun accept(p1: T) {
        when (kind) {
            0 -> {
                viewModel.showToastRes(R.string.commit_suc)
                viewModel.showLoading(false)
                viewModel.submitResult.postValue(true)
            }

            else -> {
                // Loading is hidden on both paths. A failure with no message shows no toast but
                // still posts false.
                val error = p1 as Throwable
                viewModel.showLoading(false)
                val message = error.message
                if (message != null) {
                    viewModel.showToast(message)
                }
                viewModel.submitResult.postValue(false)
            }
        }
    }
}
