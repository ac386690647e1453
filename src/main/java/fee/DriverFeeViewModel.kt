/*
 * Holds the driver fee form's text fields and turns them into a JSON record for submitRepair.
 * submit checks the required fields in a fixed order and stops at the first empty one with its own
 * toast. It then skips a resend when the JSON and the base class's changed value match the last
 * request while hasPending is set.
 */
package fee

import app.locale.JsonUtils
import app.util2.DateTimeUtil
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DriverVrfInfoFee

class DriverFeeViewModel : PhotoViewModelBase() {
    /**
     * Key of the last request sent: its JSON followed by the changed value at that time.
     */
    var lastSubmitted = ""
    var lastResult = ""
    var driverName: String = ""
    var driverPhone: String = ""
    var licenseNo: String = ""
    var vehicleNo: String = ""
    var address: String = ""
    var amount2: String = ""
    /**
     * Both serial numbers start as the current date; resetPhotos sets them again so a fresh form
     * gets a fresh value.
     */
    var displaySerialNo: String = DateTimeUtil.instance.getCurrentDate()
    var serialNo: String = displaySerialNo

    override fun resetPhotos() {
        super.resetPhotos()
        displaySerialNo = DateTimeUtil.instance.getCurrentDate()
        serialNo = displaySerialNo
    }

    fun submit() {
        if (driverName.length == 0) {
            showToastRes(R.string.driver_name_is_empty)
            return
        }
        if (driverPhone.length == 0) {
            showToastRes(R.string.driver_phone_is_empty)
            return
        }
        if (licenseNo.length == 0) {
            showToastRes(R.string.lisence_no_is_empty)
            return
        }
        if (vehicleNo.length == 0) {
            showToastRes(R.string.vehicle_no_is_empty)
            return
        }
        if (address.length == 0) {
            showToastRes(R.string.bool_address_is_empty)
            return
        }
        if (amount2.length == 0) {
            showToastRes(R.string.amount_is_empty)
            return
        }
        val jsonStr = JsonUtils.toJsonString(
            DriverVrfInfoFee(
                driverName, driverPhone, licenseNo, vehicleNo,
                address, displaySerialNo, serialNo, amount2, this.feeText
            )
        )
        lastResult = jsonStr
        // Same content as the last submission: do not send it again
        if (lastResult + this.changed == this.lastSubmitted && this.hasPending) {
            showToastRes(R.string.garage_repair_record_exist)
            return
        }
        // Stored only after the duplicate check passes, so a rejected resend leaves the key as it
        // was.
        lastSubmitted = lastResult + this.changed
        // Every percent sign is escaped before sending, e.g. an address "50% off" goes out as
        // "50%25 off".
        submitRepair("FeeDriverVrf", lastResult.replace("%", "%25"))
    }
}
