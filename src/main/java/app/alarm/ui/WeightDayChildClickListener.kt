package app.alarm.ui

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.di.ViewUtils
import app.rx.ScopedObservable
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.weight.WeightInfoFragment
import app.weight.WeightListResultConsumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity

/** A tapped button of a weight stats day: its load or unload records, or its run chart (ActionDispatcher kind 20 and any other kind). */
class WeightDayChildClickListener(val target: Any) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!AppUtils.isThrottled()) {
            val targetFragment = target as WeightInfoFragment
            val item = targetFragment.getAdapter().data[position] as OilDay
            DictionaryCache.oilDayStats = item
            val id = view.id
            if (id == R.id.weightUp) {
                val upTimes = item.upTimes
                // A zero up-count ignores the tap, the same as the water screen.
                if (upTimes > 0) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.loadRecords(item.list)
                        DictionaryCache.carList = ArrayList<Any>(targetFragment.upItems)
                        val activity = targetFragment.requireActivity()
                        val intent = Intent(activity, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 3)
                        activity.startActivity(intent)
                    }
                }
            } else if (id == R.id.weightDown) {
                val downTimes = item.downTimes
                // A zero down-count ignores the tap.
                if (downTimes > 0) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        targetFragment.loadRecords(item.list)
                        DictionaryCache.carList = ArrayList<Any>(targetFragment.downItems)
                        val activity = targetFragment.requireActivity()
                        val intent = Intent(activity, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 4)
                        activity.startActivity(intent)
                    }
                }
            } else if (id == R.id.chart) {
                DictionaryCache.oilDayStats = item
                targetFragment.showLoading(true)
                val apiConfig = ApiConfig.instance
                val api = ViewUtils.api()
                val carId = item.carId
                val day = item.day ?: ""
                val cfg = item.cfg ?: ""
                val runStats = api.queryCarRunStats(carId, day, cfg)
                val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                val codec = WeightListResultConsumer(targetFragment, 0)
                val errorHandler = WeightListResultConsumer(targetFragment, 1)
                ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
            }
        }
    }
}
