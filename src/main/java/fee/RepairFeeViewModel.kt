/*
 * Holds the repair form's raw fee strings, computes their two-decimal total and builds a JSON
 * submission. calculateTotal sums five fees into amount and posts the display text.
 * submitRepairFee checks that remark and all five fees are filled, serializes RepairInfoFee, and
 * skips a resend whose JSON plus changed matches the last sent signature while hasPending is true.
 */
package fee

import androidx.lifecycle.MutableLiveData
import app.locale.JsonUtils
import app.AppContext
import app.locale.LanguageManager
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.RepairInfoFee
import java.util.Locale

class RepairFeeViewModel : PhotoViewModelBase() {
    var laborFee = ""
    var materialFee = ""
    var tollFee = ""
    var otherFee = ""
    var discountFee = ""
    var remark4 = ""
    var attachment = ""
    var operatorName: String
    var submitResult = ""

    val resultText = MutableLiveData<String>()
    var defaultSign = ""
        private set

    /**
     * operatorName holds the fee date (the second field of RepairInfoFee, shown and picked on the
     * date row); it starts as today and resetPhotos restores it.
     */
    init {
        operatorName = AppContext.getInstance().currentDate()
    }

    override fun resetPhotos() {
        super.resetPhotos()
        operatorName = AppContext.getInstance().currentDate()
    }

    fun calculateTotal() {
        // discountFee is added, not subtracted. For example, if the fees parse to 10, 5.5, 0, 0
        // and 1, the total is 16.5 and resultText becomes "16.50".
        val total = parseFee(laborFee) + parseFee(materialFee) +
                parseFee(tollFee) + parseFee(otherFee) + parseFee(discountFee)
        amount = total
        // For ar_AE, Locale.ENGLISH keeps Western digits and a dot separator. Other languages use
        // the default locale.
        resultText.postValue(String.format(if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", total))
    }

    fun submitRepairFee() {
        if (remark.isEmpty()) {
            showToastRes(R.string.enter_car_id)
            return
        }
        // Every fee must be typed. An empty field is rejected rather than treated as zero.
        if (laborFee.isEmpty() || materialFee.isEmpty() || tollFee.isEmpty() ||
            otherFee.isEmpty() || discountFee.isEmpty()
        ) {
            showToastRes(R.string.enter_all_fees)
            return
        }
        val bean = RepairInfoFee(
            remark, operatorName, feeText,
            String.format(if (LanguageManager.currentCode == "ar_AE") Locale.ENGLISH else Locale.getDefault(), "%.2f", amount),
            laborFee, materialFee, discountFee, tollFee, otherFee, remark4 = remark4, attachment = attachment
        )
        submitResult = JsonUtils.toJsonString(bean)
        // A resend is blocked only when both conditions hold. On the first submit defaultSign is
        // empty, and since the JSON is non-empty it never matches.
        if (submitResult + changed == defaultSign && hasPending) {
            showToastRes(R.string.fee_not_changed)
            return
        }
        // The signature is saved before the request, and it is the version without escaping.
        defaultSign = submitResult + changed
        // Each literal '%' becomes "%25" in the sent text.
        submitRepair("FeeRepair", submitResult.replace("%", "%25"))
    }
}
