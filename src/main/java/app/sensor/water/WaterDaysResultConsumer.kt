package app.sensor.water

import app.locale.JsonUtils
import app.locale.Logger
import app.rx.Consumer2
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.StatsType

/** Takes the water stats days into the water info model and its tab list (ResultDispatcher kind 1). */
class WaterDaysResultConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val list = e as ArrayList<OilDay>
        Logger.log("油量数据===== $list")
        val vm = target as WaterInfoViewModel
        // When toastIfEmpty returns true, only the loading indicator is hidden and no
        // stats are posted. list[0] is read only after this check.
        if (vm.toastIfEmpty(list, R.string.stats_err)) {
            vm.showLoading(false)
        } else if (list[0].cfg != null) {
            val gson = JsonUtils.gson
            val cfgList = vm.itemList
            for (item in list) {
                val typeCfg = item.cfg
                val cfg = gson.fromJson(typeCfg, OilCfg::class.java) ?: continue
                // Items whose config has no name keep their raw totals and name. They
                // still join a group later if their typeId matches a named config.
                if (cfg.name != null) {
                    var isNeedAdd = true
                    // This removes duplicate configs by typeId, so the first config seen
                    // for a type wins. itemList is never cleared here, so types from
                    // earlier emissions stay listed.
                    for (otherCfg in cfgList) {
                        if (otherCfg.typeId == cfg.typeId) {
                            isNeedAdd = false
                            break
                        }
                    }
                    if (isNeedAdd)
                        cfgList.add(cfg)
                    item.name = cfg.name
                    item.precision = cfg.precision
                    item.unit = cfg.unit
                    // cfg.precision and item.precision are equal at this point, since
                    // item.precision was just assigned.
                    item.upTotal = AppUtils.roundFloat(cfg.precision, item.upTotal)
                    item.downTotal = AppUtils.roundFloat(item.precision, item.downTotal)
                    // This converts mile to kilometres before rounding. For example, mile
                    // 12345 gives 12.345, which is then rounded to the config precision.
                    item.mileKm = AppUtils.roundDouble(item.precision, item.mile / 1000.0)
                }
            }

            // Groups follow the order of cfgList. Each group takes every item with a
            // matching typeId. Names are non-null for configs added above.
            val revList = ArrayList<StatsType>()
            for (typeCfg in cfgList) {
                val typeStats = StatsType(
                    typeCfg.typeId!!, typeCfg.name!!, typeCfg.unit, typeCfg.precision
                )

                for (alarm in list) {
                    if (alarm.typeId == typeCfg.typeId) {
                        typeStats.info.add(alarm)
                    }
                }

                revList.add(typeStats)
            }

            // The shared cache is overwritten, so the latest emission replaces any earlier
            // grouping.
            DictionaryCache.revList = revList

            vm.showLoading(false)
            // This posts only after the cache is replaced, so observers read the new
            // revList.
            vm.liveData.postValue(true)
        } else {
            vm.toast(R.string.stats_type_er)
            vm.showLoading(false)
        }
    }
}
