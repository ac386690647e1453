/*
 * Applies values from a stream to ZenteTroActivity according to kind. Kind 0 shows a toast. Kinds
 * 1 and 2 write the start and end text into the chooser rows. Any other kind stores a ZenteTro
 * result and opens its detail screen. Each branch casts the value to the type it expects.
 */
package zentetro

import android.content.Intent
import app.util2.DictionaryCache
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.ZenteTro
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroInfoActivity
import app.rx.Consumer2

// kind selects which of the activity's consumers this instance runs
class ZenteTroConsumer(
    val activity: ZenteTroActivity,
    val kind: Int,
) : Consumer2<Any> {
    override fun accept(o: Any) {
        activity.run {
            when (kind) {
                0 -> {
                    showToast(o as ToastEntity)
                }
                1 -> {
                    (mChooseVB.firstView as LeftRightTextView).rightText = o as String
                }
                2 -> {
                    (mChooseVB.secondView as LeftRightTextView).rightText = o as String
                }
                else -> {
                    // The result travels through the shared DictionaryCache rather than the
                    // intent, so it is stored before the activity starts. Only the plate goes
                    // along as an extra.
                    DictionaryCache.zenteTro = o as ZenteTro
                    val intent = Intent(this, ZenteTroInfoActivity::class.java)
                    intent.putExtra("plate", viewModel.plate)
                    startActivity(intent)
                }
            }
        }
    }
}
