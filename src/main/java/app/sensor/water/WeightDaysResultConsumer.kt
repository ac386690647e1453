package app.sensor.water

import app.locale.JsonUtils
import app.locale.Logger
import app.rx.Consumer2
import app.util2.AppUtils
import app.util2.DictionaryCache
import app.weight.WeightStatsViewModel
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.StatsType

/** Takes the weight stats days into the weight stats model and its tab list (ResultDispatcher kind 6). */
class WeightDaysResultConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(e: Any) {
        val list = e as ArrayList<OilDay>
        Logger.log("油量数据===== $list")
        val vm = target as WeightStatsViewModel
        if (vm.toastIfEmpty(list, R.string.stats_er)) {
            vm.showLoading(false)
        } else if (list[0].cfg != null) {
            val gson = JsonUtils.gson
            val cfgList = vm.cache
            for (item in list) {
                val typeCfg = item.cfg
                val cfg = gson.fromJson(typeCfg, OilCfg::class.java) ?: continue
                if (cfg.name != null) {
                    var isNeedAdd = true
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
                    item.upTotal = AppUtils.roundFloat(cfg.precision, item.upTotal)
                    item.downTotal = AppUtils.roundFloat(item.precision, item.downTotal)
                    item.mileKm = AppUtils.roundDouble(item.precision, item.mile / 1000.0)
                }
            }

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

            DictionaryCache.revList = revList

            vm.showLoading(false)
            vm.mutableData.postValue(true)
        } else {
            vm.toast(R.string.stats_type_er)
            vm.showLoading(false)
        }
    }
}
