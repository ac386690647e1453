/*
 * Finishes a repair upload. Type 0 handles the success response and any other type handles the
 * error; both clear uploading and the loading state.
 */
package app.repair.submit

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HBaseBean
import io.reactivex.rxjava3.functions.Consumer

/** 结果处理：Consumer<HBaseBean> / Consumer<Throwable> */
internal class RepairResultHandler(private val viewModel: SubmitRepairViewModel, private val type: Int) : Consumer<Any> {
    override fun accept(p1: Any) {
        when (type) {
            0 -> {
                p1 as HBaseBean
                viewModel.photosChanged = false
                // The "false" suffix matches the submit check's string once photosChanged is
                // false, so an unchanged resend is refused.
                viewModel.lastSubmitted = viewModel.carId + viewModel.description + viewModel.contactName + viewModel.contactPhone + "false"
                viewModel.setLoading(false)
                viewModel.showToastRes(R.string.success)
                viewModel.uploading = false
            }

            else -> {
                p1 as Throwable
                viewModel.uploading = false
                viewModel.setLoading(false)
                val message = p1.message
                // An error without a message ends with no toast.
                if (message != null) {
                    viewModel.showToast(message)
                    return
                }
            }
        }
    }
}
