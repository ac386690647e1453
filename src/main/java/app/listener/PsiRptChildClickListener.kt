package app.listener

import android.content.Intent
import android.view.View
import app.dialog.KeyValuePopup
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.entity.PsiRpt
import com.qc31.gd_gps.ui.main.monitor.TyreInfoActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity

/**
 * A child view of a PsiRptInfoActivity row (MultiListener kind 15): the sample button opens the
 * sample-interval choice, any other child the tyre details of the row.
 */
class PsiRptChildClickListener(val s: PsiRptInfoActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // The row is read from the activity's own adapter, not from the adapter passed in, so p
        // must be valid for that list.
        val m = s.adapter.data[p] as PsiRpt
        if (v.id == R.id.has) {
            s.checkedMode = p
            // There is one choice per sample, numbered from 1 and used as both key and label. For
            // example, three samples give "1", "2" and "3". m.state is passed as the current
            // choice.
            val l = ArrayList<KeyValue>()
            m.array.forEachIndexed { index, _ ->
                val no = (index + 1).toString()
                l.add(KeyValue(no, no))
            }
            val w = s.exportHelperLazy.value as KeyValuePopup
            w.showWithTitleRes(s.window.decorView, R.string.sample_interval_duration, l, m.state)
        } else {
            // This is set before startActivity so it is in place when the tyre page opens; each
            // click replaces the previous rows.
            DictionaryCache.itemSource = m.array// 同步数据源给胎压详情页
            val intent = Intent(s, TyreInfoActivity::class.java)
            intent.putExtra("title", m.plate)
            intent.putExtra("type", s.adapter.unit)
            intent.putExtra("other", s.adapter.isSe)
            s.startActivity(intent)
        }
    }
}
