/*
 * Handles fee info results by index: index 0 shows the ToastEntity, and any other index treats the
 * result as a string and opens FeeDetailActivity. That string goes under "data", alongside the
 * view model's otherData under "other".
 */
package app.fee

import android.content.Intent

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.report.fee.FeeDetailActivity
import com.qc31.gd_gps.ui.main.report.fee.FeeInfoActivity

import app.rx.Consumer2

class FeeInfoConsumer(
    private val activity: FeeInfoActivity,
    private val index: Int
) : Consumer2<Any> {
    override fun accept(result: Any) {
        when (index) {
            0 -> {
                var entity = result as ToastEntity
                activity.showToast(entity)
            }

            else -> {
                var str = result as String
                var b = activity
                var intent = Intent(b, FeeDetailActivity::class.java)
                intent.putExtra("data", str)
                // otherData is read when the result arrives, not when the request was made.
                intent.putExtra("other", b.viewModel.otherData)
                b.startActivity(intent)
            }
        }
    }
}
