package report.binding

import android.widget.RadioGroup
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity

/**
 * Kind 0 picks the pressure unit (kPa, Psi, kg/cm2, bar), any other kind the temperature unit
 * (℃ or ℉); the list is redrawn in the chosen unit.
 */
class UnitCheckedListener(private val activity: PsiRptInfoActivity, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val adapter = activity.adapter
        if (kind == 0) {
            adapter.unit = when (checkedId) {
                R.id.rb2 -> 1
                R.id.rb3 -> 2
                R.id.rb4 -> 3
                else -> 0
            }
        } else {
            adapter.isSe = checkedId != R.id.rbCount2
        }
        adapter.notifyDataSetChanged()
    }
}
