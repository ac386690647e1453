/*
 * Holds the insurance fee form, keeps a running total and builds the JSON record that submitRepair
 * sends. calculateTotal adds the parsed premium and discount, stores the sum in amount and posts
 * it with two decimals to totalLiveData. submit checks the required fields and the date order,
 * formats amount the same way and skips a resend when nothing differs from the last request.
 */
package fee

import androidx.lifecycle.MutableLiveData
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.InsureInfoFee
import java.util.Locale

class InsureFeeViewModel : PhotoViewModelBase() {
    val totalLiveData = MutableLiveData<String>()
    var insureDate: String = DateTimeUtil.instance.getCurrentDate()
    var insureName: String = ""
    var insureNo: String = ""
    var premiumAmount: String = ""
    var discountAmount: String = ""
    var startDate: String = insureDate
    var endDate: String = insureDate
    var lastRequest: String = ""
    var lastResult: String = ""

    override fun resetPhotos() {
        super.resetPhotos()
        val today = DateTimeUtil.instance.getCurrentDate()
        insureDate = today
        startDate = today
        endDate = today
    }

    fun calculateTotal() {
        // parseFee comes from the base class; e.g. a premium of 100.5 and a discount of 20 give
        // 120.5, posted as "120.50".
        val total = parseFee(this.premiumAmount) + parseFee(this.discountAmount)
        this.amount = total
        // Under the ar_AE language code the ENGLISH locale keeps ASCII digits and a dot separator;
        // otherwise the device default decides.
        val locale = if ("ar_AE" == LanguageManager.currentCode) Locale.ENGLISH else Locale.getDefault()
        val formatted = String.format(locale, "%.2f", *arrayOf<Any>(total))
        totalLiveData.postValue(formatted)
    }

    fun submit() {
        if (this.insureName.length == 0) {
            showToastRes(R.string.insurance_name_is_empty)
            return
        }
        if (this.insureNo.length == 0) {
            showToastRes(R.string.insurance_number_is_empty)
            return
        }
        // Both amounts must be non-empty, even though the total can be computed with only one of
        // them.
        if (this.premiumAmount.length == 0 || this.discountAmount.length == 0) {
            showToastRes(R.string.amount_is_empty)
            return
        }
        // The dates are compared as numbers once the dashes are removed, so the result follows
        // date order only when each part has a fixed width. End must be strictly later, so equal
        // dates are rejected, and any other non-digit character makes toLong throw.
        if (this.endDate.replace(
                "-",
                ""
            ).toLong() <= this.startDate.replace("-", "").toLong()
        ) {
            showToastRes(R.string.fee_end_greater_than_start)
            return
        }
        val locale = if ("ar_AE" == LanguageManager.currentCode) Locale.ENGLISH else Locale.getDefault()
        val json = JsonUtils.toJsonString(
            InsureInfoFee(
                this.remark, this.insureDate, this.feeText,
                String.format(locale, "%.2f", *arrayOf<Any?>(this.amount)),
                this.endDate, this.insureNo, this.insureName, this.discountAmount, this.startDate, this.premiumAmount
            )
        )
        this.lastResult = json
        // Same content as the last submission: do not send it again
        if (this.lastResult + this.changed == this.lastRequest && this.hasPending) {
            showToastRes(R.string.garage_repair_record_exist)
            return
        }
        // Set only after the duplicate check, so a rejected resend leaves the key unchanged.
        this.lastRequest = this.lastResult + this.changed
        // Percent signs are escaped to %25 before sending.
        this.submitRepair("FeeInsure", this.lastResult.replace("%", "%25"))
    }
}
