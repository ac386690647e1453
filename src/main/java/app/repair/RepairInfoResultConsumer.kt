package app.repair

import app.rx.Consumer2
import com.qc31.gd_gps.R

/**
 * kind 0 handles success. Other kinds expect a Throwable. Both paths clear uploading so submit
 * works again.
 */
class RepairInfoResultConsumer(
    private val viewModel: RepairInfoViewModel,
    private val kind: Int
) : Consumer2<Any> {
    override fun accept(p0: Any) {
        val rawValue = viewModel
        if (kind == 0) {
            rawValue.setLoading(false)
            rawValue.showToastRes(R.string.text_save_successful)
            rawValue.uploading = false
            rawValue.submitResult.postValue(true)
        } else {
            val contract = p0 as Throwable
            rawValue.setLoading(false)
            // A null message shows an empty toast.
            rawValue.showToast(contract.message ?: "")
            rawValue.uploading = false
            rawValue.submitResult.postValue(false)
        }
    }
}
