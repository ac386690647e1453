/*
 * Validates the "other" fee form, serializes it to JSON and submits it, while blocking an
 * identical resubmission. The fee name (remark) and remark3 must both be non-empty, otherwise a
 * prompt toast is shown and nothing is sent.
 */
package fee

import app.locale.JsonUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OtherInfoFee
import app.AppContext

class FeeOtherViewModel : PhotoViewModelBase() {
    val defaultText = ""
    private var lastSubmitted = defaultText
    var encodedFee = ""
    var remark3 = ""
    var startDate = AppContext.dateHelper().currentDate()

    /**
     * Resetting photos also puts the date back to today.
     */
    override fun resetPhotos() {
        super.resetPhotos()
        startDate = AppContext.dateHelper().currentDate()
    }

    fun submit() {
        if (remark.isEmpty()) {
            showToastRes(R.string.prompt_input_fee_name)
            return
        }
        if (remark3.isEmpty()) {
            showToastRes(R.string.prompt_input_other_feed)
            return
        }
        encodedFee = JsonUtils.toJson(OtherInfoFee(remark, startDate, feeText, remark3))
        // A submission is refused when the JSON and the changed flag match the last one and
        // hasPending is still true.
        if (encodedFee + changed == lastSubmitted && hasPending) {
            showToastRes(R.string.prompt_data_reupload)
            return
        }
        // Each % is replaced with its percent-encoded form %25 before sending.
        submitRepair("FeeOther", encodedFee.replace("%", "%25"))
        // lastSubmitted is recorded as soon as the upload is started, before its outcome is known.
        lastSubmitted = encodedFee + changed
    }

}
