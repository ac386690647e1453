package app.alarm.ui

import android.content.Intent
import android.view.View
import app.api.ApiConfig
import app.di.ViewUtils
import app.locale.JsonUtils
import app.rx.ScopedObservable
import app.sensor.water.WaterInfoFragment
import app.sensor.water.WaterInfoResultConsumer
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ListInfo
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.ui.main.sensor.AddLeakActivity

/** A tapped button of a water stats day: its water up or down records, or its run chart (ActionDispatcher kind 17). */
class WaterDayChildClickListener(val target: Any) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!AppUtils.isThrottled()) {
            val targetFragment = target as WaterInfoFragment
            val item = targetFragment.getAdapter().data[position] as OilDay
            DictionaryCache.oilDayStats = item
            val id = view.id
            if (id == R.id.right) {
                val upTimes = item.upTimes
                // With zero up-events the tap does nothing at all, not even the noRecord
                // message.
                if (upTimes > 0) {
                    val list = item.list
                    if (list == null || list.length == 0) {
                        targetFragment.showToast(R.string.noRecord)
                    } else {
                        // The list is decoded as JSON and only records with t == "U" are
                        // kept. For example, records of type U, D, U give 2 entries.
                        val records = JsonUtils.fromJsonList(item.list, ListInfo::class.java)
                        val infoItems = targetFragment.infoItems
                        // The shared list is cleared first, so tapping again does not
                        // stack up entries from earlier taps.
                        infoItems.clear()
                        for (info in records) {
                            if (info.t == "U") {
                                infoItems.add(info)
                            }
                        }
                        DictionaryCache.carList = ArrayList<Any>(infoItems)
                        val activity = targetFragment.requireActivity()
                        val intent = Intent(activity, AddLeakActivity::class.java)
                        val plate = targetFragment.plate
                        intent.putExtra("title", plate)
                        intent.putExtra("other", item.unit)
                        intent.putExtra("type", 2)
                        activity.startActivity(intent)
                    }
                }
            } else if (id == R.id.detail) {
                DictionaryCache.oilDayStats = item
                targetFragment.showLoading(true)
                val apiConfig = ApiConfig.instance
                val api = ViewUtils.api()
                val carId = item.carId
                val day = item.day ?: ""
                val cfg = item.cfg ?: ""
                val runStats = api.queryCarRunStats(carId, day, cfg)
                val converter = AppUtils.wrapProvider(targetFragment.scopeProvider)
                val codec = WaterInfoResultConsumer(targetFragment, 0)
                val errorHandler = WaterInfoResultConsumer(targetFragment, 1)
                ScopedObservable(runStats, converter.scope, 5).subscribe(codec, errorHandler)
            }
        }
    }
}
