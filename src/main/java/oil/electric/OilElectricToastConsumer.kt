/*
 * Applies view-model output to the screen: index 0 shows a ToastEntity, and any other index sets
 * the header title from a string resource ID.
 */
package oil.electric

import android.widget.TextView
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.other.oil.OilElectricActivity

class OilElectricToastConsumer(private val activity: OilElectricActivity, private val index: Int) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (index) {
            0 -> activity.showToast(value as ToastEntity)
            else -> (activity.headerBinding.title as TextView).setText(value as Int)
        }
    }
}
