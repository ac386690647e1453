/*
 * Handles taps on the fee info screen, where the index chosen at construction picks one fee
 * category: oil, insurance, traffic, repair, annual inspection, or other for any remaining index.
 * If the activity has no fee info yet, the tap does nothing. A fee of zero or less shows the
 * no-data toast. A positive fee asks the view model to select that category's key string.
 */
package app.fee

import android.view.View

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FeeInfo
import com.qc31.gd_gps.ui.main.report.fee.FeeInfoActivity

class FeeInfoClickListener(
    private val activity: FeeInfoActivity,
    private val index: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The local copy lets the null check smart-cast, so the fee fields can be read without the
        // !! operator.
        var feeInfo: FeeInfo? = null
        when (index) {
            0 -> {
                var b = activity
                feeInfo = b.feeInfo
                if (feeInfo != null) {
                    var addOilFee = feeInfo.addOilFee
                    // Example: addOilFee 0.0 shows the toast, while 120.5 selects "FeeAddOil"; a
                    // negative value is treated the same as zero.
                    if (addOilFee <= 0.0) {
                        com.bumptech.glide.AppSession.showToast(b, R.string.toast_null_data)
                    } else {
                        b.viewModel.select("FeeAddOil")
                    }
                }
            }

            1 -> {
                var b = activity
                feeInfo = b.feeInfo
                if (feeInfo != null) {
                    var insureFee = feeInfo.insureFee
                    if (insureFee <= 0.0) {
                        com.bumptech.glide.AppSession.showToast(b, R.string.toast_null_data)
                    } else {
                        b.viewModel.select("FeeInsure")
                    }
                }
            }

            2 -> {
                var b = activity
                feeInfo = b.feeInfo
                if (feeInfo != null) {
                    var trafficFee = feeInfo.trafficFee
                    if (trafficFee <= 0.0) {
                        com.bumptech.glide.AppSession.showToast(b, R.string.toast_null_data)
                    } else {
                        // Example: trafficFee 35.0 selects "FeeTraffic", while 0.0 only shows the
                        // toast.
                        b.viewModel.select("FeeTraffic")
                    }
                }
            }

            3 -> {
                var b = activity
                feeInfo = b.feeInfo
                if (feeInfo != null) {
                    var repairFee = feeInfo.repairFee
                    if (repairFee <= 0.0) {
                        com.bumptech.glide.AppSession.showToast(b, R.string.toast_null_data)
                    } else {
                        b.viewModel.select("FeeRepair")
                    }
                }
            }

            4 -> {
                var b = activity
                feeInfo = b.feeInfo
                if (feeInfo != null) {
                    var yearAdtFee = feeInfo.yearAdtFee
                    if (yearAdtFee <= 0.0) {
                        com.bumptech.glide.AppSession.showToast(b, R.string.toast_null_data)
                    } else {
                        // The key here is "FeeYearVrf", even though the field read is yearAdtFee.
                        b.viewModel.select("FeeYearVrf")
                    }
                }
            }

            else -> {
                // Covers index 5 and every other index outside 0 to 4.
                var b = activity
                feeInfo = b.feeInfo
                if (feeInfo != null) {
                    var otherFee = feeInfo.otherFee
                    if (otherFee <= 0.0) {
                        com.bumptech.glide.AppSession.showToast(b, R.string.toast_null_data)
                    } else {
                        b.viewModel.select("FeeOther")
                    }
                }
            }
        }
    }
}
