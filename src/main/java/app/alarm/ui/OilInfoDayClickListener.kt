package app.alarm.ui

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.di.ViewUtils
import app.oil.ui.OilInfoFragment
import app.oil.ui.ResultConsumer
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity

/**
 * A tapped button of an oil report day (ActionDispatcher kind 4): its run chart, or its recharge
 * or withdraw records.
 */
class OilInfoDayClickListener(val target: Any) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val targetFragment = target as OilInfoFragment
        val oilAdapter = targetFragment.mAdapter
        val item = oilAdapter.data[position] as OilDay
        // The tapped day is cached before the view id is checked, so the cache is updated
        // for any child view tapped on the row.
        DictionaryCache.oilDayStats = item
        val id = view.id
        if (id == R.id.name) {
            targetFragment.showLoading(true)
            val apiConfig = ApiConfig.instance
            val api = ViewUtils.api()
            val carId = item.carId
            // A missing day or cfg is sent as an empty string, not as null.
            val day = item.day ?: ""
            val cfg = item.cfg ?: ""
            val runStats = api.queryCarRunStats(carId, day, cfg)
            val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
            val codec = ResultConsumer(targetFragment, 0)
            val errorHandler = ResultConsumer(targetFragment, 1)
            ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
        } else if (id == R.id.up_total) {
            val list = item.list
            if (list == null || list.length == 0) {
                targetFragment.showToast(R.string.noRecord)
            } else {
                // The full list is parsed, and then only one of the results (uRecords
                // here) is handed on.
                targetFragment.parseRecords(item.list)
                // The record list is handed to AddLeakActivity through the static
                // DictionaryCache, not through the intent. It must be set before
                // startActivity.
                DictionaryCache.carList = ArrayList<Any>(targetFragment.uRecords)
                val context = targetFragment.requireContext()
                val intent = Intent(context, AddLeakActivity::class.java)
                val plate = targetFragment.plate
                intent.putExtra("title", plate)
                intent.putExtra("other", item.unit)
                // The "type" extra tells AddLeakActivity which list it is showing. The
                // values used here are 0 for recharge, 1 for withdraw, 2 for water up, 3
                // for weight up, 4 for weight down, 5 for inleak and 6 for outleak.
                intent.putExtra("type", 0)
                context.startActivity(intent)
            }
        } else if (id == R.id.leak_total) {
            val list = item.list
            if (list == null || list.length == 0) {
                targetFragment.showToast(R.string.noRecord)
            } else {
                targetFragment.parseRecords(item.list)
                DictionaryCache.carList = ArrayList<Any>(targetFragment.lRecords)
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
