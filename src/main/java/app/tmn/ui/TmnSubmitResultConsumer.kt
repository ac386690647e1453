/*
 * Handles a successful terminal submit from TmnSubmitTask. Mode 0 is the add result, which carries
 * the created TmnManager, and any other mode is the update result. Both turn off loading, show a
 * success toast and post true to submitState. The add result also stores the manager in
 * selectedManager, while the update result resets resultMessage to defaultMessage.
 */
package app.tmn.ui

import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.TmnManager

class TmnSubmitResultConsumer(private val viewModel: TmnEditViewModel, private val mode: Int) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val manager = value as TmnManager

                viewModel.setLoading(false)
                viewModel.showToastRes(R.string.add_tmn_success)
                viewModel.selectedManager = manager
                viewModel.submitState.postValue(true)
            }

            else -> {
                val bean = value as HBaseBean
                viewModel.setLoading(false)
                viewModel.showToastRes(R.string.tmn_upload_success)
                viewModel.resultMessage = viewModel.defaultMessage
                viewModel.submitState.postValue(true)
            }
        }
    }
}
