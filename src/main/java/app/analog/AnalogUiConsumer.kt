/*
 * Applies one value from a view model stream to AnalogBaseActivity. caseIndex, fixed at
 * construction, picks the update: a toast, the second or first time text, the sensor list, or, for
 * any other index, opening the detail screen. Each branch casts the value to the type its stream
 * is expected to emit.
 */
package app.analog

import android.content.Intent
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.SensorCfg
import com.qc31.gd_gps.ui.main.report.analog.AnalogDetailActivity

class AnalogUiConsumer(
    private val host: AnalogBaseActivity,
    private val caseIndex: Int
) : Consumer2<Any> {

    override fun accept(t: Any) {
        val a = host
        when (caseIndex) {
            TOAST -> a.showToast(t as ToastEntity)
            TEXT_A -> (a.mChooseVB.secondView as LeftRightTextView).rightText = t as String
            TEXT_B -> (a.mChooseVB.firstView as LeftRightTextView).rightText = t as String
            ROLL -> a.typeAdapter.setList(t as ArrayList<SensorCfg>)
            else -> {
                // The detail data goes through the shared DictionaryCache field rather than the
                // Intent, which carries only the plate and the analog code.
                DictionaryCache.eventList = t as ArrayList<Any>
                val v = Intent(a, AnalogDetailActivity::class.java)
                v.putExtra("title", a.viewModel.plate)
                v.putExtra("other", a.analogCode)
                a.startActivity(v)
            }
        }
    }

    companion object {
        private const val TOAST = 0
        private const val TEXT_A = 1
        private const val TEXT_B = 2
        private const val ROLL = 3
    }
}
