/*
 * Consumer whose item code picks its action: code 0 shows the received toast entity on the
 * activity, and any other code sets the received string resource on sureBinding's text view.
 */
package temporary

import android.widget.TextView
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.other.track.TemporaryActivity

class TemporaryConsumer(private val state: TemporaryActivity, private val item: Int) : Consumer2<Any> {
    override fun accept(it : Any) {
        when (item ){
            0 -> {
                val e = it  as ToastEntity
                state.showToast(e)
            }
            else -> {
                val id = it  as Int
                (state.sureBinding.textView as TextView).setText(id)
            }
        }
    }
}
