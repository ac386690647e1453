/*
 * Handles three fragment streams, chosen by kind. Kind 0 passes toasts to the fragment. Kind 1
 * opens the fee detail screen with the result string and the view model's current keyword. Any
 * other kind reads the value as a show-empty flag for loadService.
 */
package app.history2

import android.content.Intent
import app.rx.Consumer2
import app.ui.loadsir.EmptyStateCallback
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.report.fee.FeeDetailActivity

class FeeReportObserver(
    private val owner: FeeFragment,
    private val kind: Int,
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                owner.handleToast((value as ToastEntity))
            }

            1 -> {
                val result = value as String?
                owner.requireContext().run {
                    Intent(this, FeeDetailActivity::class.java).run {
                        putExtra("data", result)
                        // The keyword is read from the view model when the result arrives, not
                        // when the query was started.
                        putExtra("other", owner.viewModel.keyword)
                        startActivity(this)
                    }
                }
            }

            else -> {
                // A null value here makes the cast throw; true shows the empty state and false
                // shows the content.
                val show = value as Boolean
                if (show) {
                    owner.loadService.showCallback(EmptyStateCallback::class.java)
                } else {
                    owner.loadService.showSuccess()
                }
            }
        }
    }
}
