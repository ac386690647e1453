package app.alarm.ui

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.di.ViewUtils
import app.oil.OilChartConsumer
import app.oil.RecentOilFragment
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity

/**
 * A tapped button of a latest oil day (ActionDispatcher kind 10): its run chart, or its recharge
 * or withdraw records.
 */
class RecentOilDayClickListener(val target: Any) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetFragment = target as RecentOilFragment
        val recentAdapter = targetFragment.mAdapter
        val item = recentAdapter.data[position] as OilDay
        DictionaryCache.oilDayStats = item
        val id = view.id
        if (id == R.id.clOilInfo) {
            targetFragment.showLoading(true)
            val apiConfig = ApiConfig.instance
            val api = ViewUtils.api()
            val carId = item.carId
            val day = item.day ?: ""
            val cfg = item.cfg ?: ""
            val runStats = api.queryCarRunStats(carId, day, cfg)
            val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
            val codec = OilChartConsumer(targetFragment, 0)
            val errorHandler = OilChartConsumer(targetFragment, 1)
            ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
        } else if (id == R.id.ltrlOnlyOilUp) {
            val list = item.list
            if (list == null || list.length == 0) {
                targetFragment.showToast(R.string.noRecord)
            } else {
                targetFragment.splitRecords(item.list)
                DictionaryCache.carList = ArrayList<Any>(targetFragment.upRecords)
                val context = targetFragment.requireContext()
                val intent = Intent(context, AddLeakActivity::class.java)
                val plate = targetFragment.plate
                intent.putExtra("title", plate)
                intent.putExtra("other", item.unit)
                intent.putExtra("type", 0)
                context.startActivity(intent)
            }
        } else if (id == R.id.ltrlOnlyOilDown) {
            val list = item.list
            if (list == null || list.length == 0) {
                targetFragment.showToast(R.string.noRecord)
            } else {
                targetFragment.splitRecords(item.list)
                DictionaryCache.carList = ArrayList<Any>(targetFragment.lowRecords)
                val context = targetFragment.requireContext()
                val intent = Intent(context, AddLeakActivity::class.java)
                val plate = targetFragment.plate
                intent.putExtra("title", plate)
                intent.putExtra("other", item.unit)
                intent.putExtra("type", 1)
                context.startActivity(intent)
            }
        }
    }
}
