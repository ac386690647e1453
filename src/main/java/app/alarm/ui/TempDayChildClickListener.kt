package app.alarm.ui

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.di.ViewUtils
import app.rx.ScopedObservable
import app.tempchart.TempChartFragment
import app.tempchart.TempChartResultHandler
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity

/** A tapped button of a temperature stats day: its run chart, or its outleak or inleak records (ActionDispatcher kind 11). */
class TempDayChildClickListener(val target: Any) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetFragment = target as TempChartFragment
        val item = targetFragment.adapter.data[position] as OilDay
        DictionaryCache.oilDayStats = item
        val id = view.id
        if (id == R.id.mContent) {
            targetFragment.showLoading(true)
            val apiConfig = ApiConfig.instance
            val api = ViewUtils.api()
            val carId = item.carId
            val day = item.day ?: ""
            val cfg = item.cfg ?: ""
            val runStats = api.queryCarRunStats(carId, day, cfg)
            val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
            val codec = TempChartResultHandler(targetFragment, 0)
            val errorHandler = TempChartResultHandler(targetFragment, 1)
            ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
        } else if (id == R.id.mDown) {
            val list = item.list
            if (list == null || list.length == 0) {
                targetFragment.showToast(R.string.noRecord)
            } else {
                targetFragment.groupByType(item.list)
                DictionaryCache.carList = ArrayList<Any>(targetFragment.downItems)
                val context = targetFragment.requireContext()
                val intent = Intent(context, AddLeakActivity::class.java)
                val plate = targetFragment.plate
                intent.putExtra("title", plate)
                intent.putExtra("other", item.unit)
                intent.putExtra("type", 6)
                context.startActivity(intent)
            }
        } else if (id == R.id.mUp) {
            val list = item.list
            if (list == null || list.length == 0) {
                targetFragment.showToast(R.string.noRecord)
            } else {
                targetFragment.groupByType(item.list)
                DictionaryCache.carList = ArrayList<Any>(targetFragment.upItems)
                val context = targetFragment.requireContext()
                val intent = Intent(context, AddLeakActivity::class.java)
                val plate = targetFragment.plate
                intent.putExtra("title", plate)
                intent.putExtra("other", item.unit)
                intent.putExtra("type", 5)
                context.startActivity(intent)
            }
        }
    }
}
