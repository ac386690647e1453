package app.handlers

import app.dialog.KeyValueSelectListener
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity

/**
 * The sample picked for the checked PsiRptInfoActivity row (CallbackDispatcher's KeyValue
 * selection): the row takes that sample's point, pressure, temperature and battery values.
 */
class PsiRptSampleListener(private val activity: PsiRptInfoActivity) : KeyValueSelectListener {
    override fun onItemSelected(data: KeyValue, position: Int) {
        val info = activity.adapter.data[activity.checkedMode]
        // The chosen entry needs at least four elements, indices 0 to 3.
        val array = info.array[position]
        info.state = position
        info.point = array[0]
        info.pressure = array[1]
        info.temp = array[2]
        info.elect = array[3]
        activity.adapter.notifyItemChanged(activity.checkedMode)
    }
}
