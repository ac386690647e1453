/*
 * Keeps the five fee strings, the date and the running total for the traffic fee form, and builds
 * the JSON payload passed to submitRepair. submit formats the stored amount rather than summing
 * again, so calculateTotal must have run after the latest fee edit. Submission is refused when the
 * remark or any fee is empty, or when the same payload is sent again while hasPending is true.
 */
package fee

import androidx.lifecycle.MutableLiveData
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.TrafficInfoFee
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.AppContext
import java.util.Locale

class TrafficFeeViewModel : PhotoViewModelBase() {
    var firstFee = ""
    var secondFee = ""
    var thirdFee = ""
    var fourthFee = ""
    var fifthFee = ""
    val feeLiveData = MutableLiveData<String>()
    var dateText: String
    private val emptyMarker = ""
    var feeResult: String = emptyMarker
    private var lastSubmitted = emptyMarker

    /**
     * After the base reset, dateText is set back to AppContext's current date, so a reset form
     * starts on that date.
     */
    override fun resetPhotos() {
        super.resetPhotos()
        dateText = AppContext.getInstance().currentDate()
    }

    init {
        dateText = AppContext.getInstance().currentDate()
    }

    fun calculateTotal() {
        val total =
            PhotoViewModelBase.parseFee(firstFee) + PhotoViewModelBase.parseFee(secondFee) + PhotoViewModelBase.parseFee(thirdFee) + PhotoViewModelBase.parseFee(fourthFee) + PhotoViewModelBase.parseFee(fifthFee)
        // Stored so submit can send the total without recomputing it.
        amount = total
        // postValue hands the value to observers on the main thread, so this may be called from
        // any thread. A total of 12.5 formats as 12.50. For the ar_AE language English locale
        // rules are used; otherwise the default locale applies.
        feeLiveData.postValue(
            String.format(
                if (LanguageManager.language == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                "%.2f",
                total
            )
        )
    }

    fun submit() {
        if (remark.isEmpty()) {
            showToastRes(R.string.notInputValueCannotSubmitTip)
            return
        }
        if (firstFee.isEmpty() || secondFee.isEmpty() || thirdFee.isEmpty() || fourthFee.isEmpty() || fifthFee.isEmpty()) {
            showToastRes(R.string.completeInputTip)
            return
        }

        // The total field is amount from the last calculateTotal call, formatted with the same
        // locale rule and pattern as the on-screen total.
        feeResult = JsonUtils.toJsonString(
            TrafficInfoFee(
                remark,
                dateText,
                feeText,
                String.format(
                    if (LanguageManager.language == "ar_AE") Locale.ENGLISH else Locale.getDefault(),
                    "%.2f",
                    amount
                ),
                secondFee,
                firstFee,
                fifthFee,
                thirdFee,
                fourthFee
            )
        )
        if (feeResult + changed == lastSubmitted && hasPending) {
            showToastRes(R.string.repairSubmitTip)
            return
        }
        // Recorded before the request and without the %25 escaping. A repeat tap with an identical
        // payload and changed while hasPending is true is therefore refused.
        lastSubmitted = feeResult + changed
        submitRepair("FeeTraffic", feeResult.replace("%", "%25"))
    }
}
