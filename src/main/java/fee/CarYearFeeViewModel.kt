/*
 * Holds the year-fee form state and turns it into a JSON payload for submitRepair. It refuses to
 * send when the remark or the fee is empty, or when the same payload is sent again while
 * hasPending is true.
 */
package fee

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.YearVrfInfoFee
import app.locale.JsonUtils
import app.AppContext

class CarYearFeeViewModel : PhotoViewModelBase() {
    var fee = ""
    private val emptyMarker = ""
    var feeResult: String = emptyMarker
    private var lastSubmitted = emptyMarker
    var date: String

    init {
        date = AppContext.getInstance().currentDate()
    }

    fun submit() {
        if (remark.isEmpty()) {
            showToastRes(R.string.notInputValueCannotSubmitTip)
            return
        }
        if (fee.isEmpty()) {
            showToastRes(R.string.completeInputTip)
            return
        }

        feeResult = JsonUtils.toJsonString(YearVrfInfoFee(remark, date, feeText, fee))
        // changed is appended to the payload, so an identical JSON still counts as new when
        // changed differs.
        if (feeResult + changed == lastSubmitted && hasPending) {
            showToastRes(R.string.repairSubmitTip)
            return
        }
        // Recorded before the request and before escaping, so a repeat tap with the same payload
        // and changed while hasPending is true is refused.
        lastSubmitted = feeResult + changed
        // Each % in the JSON becomes %25, its percent-encoded form.
        submitRepair("FeeYearVrf", feeResult.replace("%", "%25"))
    }
}
