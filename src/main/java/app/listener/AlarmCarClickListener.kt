package app.listener

import android.content.Intent
import android.view.View
import app.alarm4.AlarmFragment
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryAlarm
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity

/**
 * A vehicle row of AlarmFragment's alarm totals (MultiListener kind 2): opens its alarm details.
 */
class AlarmCarClickListener(val fragment: AlarmFragment) : OnItemClickListener {
    override fun onItemClick(m: BaseQuickAdapter<*, *>, v: View, p: Int) {
        val appUtils = AppUtils.instance
        // Throttled clicks are dropped with no feedback.
        if (!appUtils.isThrottled()) {
            val o = m.data[p] as HistoryAlarm.TotalAlarms
            val t = o.total//报警总数
            // A vehicle with no alarms gets a notice instead of an empty detail page.
            if (t == 0) com.bumptech.glide.AppSession.showToast(R.string.No_Alert, fragment.requireContext())
            else {
                val context = fragment.requireContext()
                val intent = Intent(context, AlarmDetailActivity::class.java)
                intent.putExtra("carId", fragment.viewModel.carId)
                intent.putExtra("plate", o.name)
                val hh = com.bumptech.glide.AppHelpers.ellipsize(20, o.name)
                val cc = "" + hh + "(" + o.total + ")"
                intent.putExtra("title", cc)
                // The alarm list is handed over before the start so the detail page can read it
                // when it opens.
                DictionaryCache.lineListC = o.list
                context.startActivity(intent)
            }
        }
    }
}
