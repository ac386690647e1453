/*
 * Reacts for FastFragment by kind: 1 writes the value's text into the greeting view, 0 opens the
 * message list screen, and any other kind opens FastChooseActivity.
 */
package app.care

import android.content.Intent
import com.qc31.gd_gps.ui.main.home.home.FastFragment
import com.qc31.gd_gps.ui.main.home.massage.MassageInfoActivity
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity

class FastClickHandler(
    val fragment: FastFragment,
    val kind: Int
):(Any?) -> Unit{
    override fun invoke(value: Any?) {
        when(kind){
            1-> {

                val tv = fragment.binding.tvHello
                // A null value is shown as the text null.
                tv.setText(value.toString())
            }
            0-> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context,  MassageInfoActivity::class.java))
            }
            else -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context,  FastChooseActivity::class.java))
            }
        }
    }
}
