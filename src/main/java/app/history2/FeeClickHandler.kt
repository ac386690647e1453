/*
 * Handles a tap on one of the fee rows. kind selects which FeeInfo amount to check and which
 * keyword to pass to the owner's mileage query. An amount of zero or below shows a tip toast
 * instead of querying. While the owner's feeInfo is still null, a tap does nothing at all.
 */
package app.history2

import android.view.View
import com.qc31.gd_gps.R

class FeeClickHandler(private val owner: FeeFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Kinds as wired in FeeFragment.loadData: 0 other, 1 add oil, 2 insurance, 3 traffic and 4
        // repair. Any other value, such as the footer's 5, goes to the year inspection branch.
        when (kind) {
            0 -> {
                // 其他费用
                val feeInfo = owner.feeInfo
                if (feeInfo != null) {
                    // Example: an otherFee of 0 stops here with the toast, while any positive
                    // amount reaches the query below.
                    if (feeInfo.otherFee <= 0){
                        owner.showToast(R.string.tip_value)
                        return
                    }
                    // Each branch sends its own keyword string, which tells the view model which
                    // fee category to query.
                    owner.viewModel.queryDayMile("FeeOther")
                }
            }

            1 -> {
                // 加油费用
                val feeInfo = owner.feeInfo
                if (feeInfo != null) {
                    if (feeInfo.addOilFee <= 0){
                        owner.showToast(R.string.tip_value)
                        return
                    }
                    owner.viewModel.queryDayMile("FeeAddOil")
                }
            }

            2 -> {
                // 保险费用
                val feeInfo = owner.feeInfo
                if (feeInfo != null) {
                    if (feeInfo.insureFee <= 0) {
                        owner.showToast(R.string.tip_value)
                        return
                    }
                    owner.viewModel.queryDayMile("FeeInsure")
                }
            }

            3 -> {
                // 路费
                val feeInfo = owner.feeInfo
                if (feeInfo != null) {
                    if (feeInfo.trafficFee <= 0){
                        owner.showToast(R.string.tip_value)
                        return
                    }
                    owner.viewModel.queryDayMile("FeeTraffic")
                }
            }

            4 -> {
                // 维修费用
                val feeInfo = owner.feeInfo
                if (feeInfo != null) {
                    if (feeInfo.repairFee <= 0){
                        owner.showToast(R.string.tip_value)
                        return
                    }
                    owner.viewModel.queryDayMile("FeeRepair")
                }
            }

            else -> {
                // 年审费用
                val feeInfo = owner.feeInfo
                if (feeInfo != null) {
                    // Reached for every kind above 4, so the footer row's kind 5 checks
                    // yearAdtFee.
                    if (feeInfo.yearAdtFee <= 0){
                        owner.showToast(R.string.tip_value)
                        return
                    }
                    owner.viewModel.queryDayMile("FeeYearVrf")
                }
            }
        }
    }
}
