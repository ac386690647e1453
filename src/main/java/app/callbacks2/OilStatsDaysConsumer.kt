package app.callbacks2

import app.locale.JsonUtils
import app.locale.Logger
import app.oil.OilStatsViewModel
import app.rx.Consumer2
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.StatsType

/** Takes the oil stats days into the oil stats model (ResultDispatcher kind 19). */
class OilStatsDaysConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<OilDay>
        Logger.log("油量数据===== $list")
        val vm = target as OilStatsViewModel
        when {
            list.isEmpty() -> { vm.loadingData.postValue(R.string.noData_toast); vm.setLoading(false) }
            list[0].cfg == null -> { vm.loadingData.postValue(R.string.dataError); vm.setLoading(false) }
            else -> {
                // This branch does the same grouping and rounding as kind 16, but the
                // results go to vm.pending. Empty or bad input is reported through
                // loadingData rather than a toast.
                val cfgList = vm.pending
                cfgList.clear()
                val days = ArrayList<OilDay>()
                for (day in list) {
                    val cfg = JsonUtils.gson.fromJson(day.cfg, OilCfg::class.java) ?: continue
                    if (cfg.name == null) continue
                    var matched = false
                    for (c in cfgList) { if (c.typeId == cfg.typeId) { matched = true; break } }
                    if (!matched) cfgList.add(cfg)
                    day.name = cfg.name; day.precision = cfg.precision; day.unit = cfg.unit
                    day.upTotal = AppUtils.roundFloat(cfg.precision, day.upTotal)
                    day.leakTotal = AppUtils.roundFloat(day.precision, day.leakTotal)
                    val run = day.downTotal - day.idlingTotal
                    day.runTotal = AppUtils.roundFloat(day.precision, if (run < 0) 0f else run)
                    day.downTotal = AppUtils.roundFloat(day.precision, day.downTotal)
                    day.idlingTotal = AppUtils.roundFloat(day.precision, day.idlingTotal)
                    val mileKm = day.mile / 1000.0
                    day.mileKm = AppUtils.roundDouble(day.precision, mileKm)
                    var totalBy100 = if (mileKm == 0.0) 0.0 else day.downTotal / mileKm * 100.0
                    var runBy100 = if (mileKm == 0.0) 0.0 else day.runTotal / mileKm * 100.0
                    day.totalBy100km = AppUtils.roundDouble(day.precision, totalBy100)
                    day.runBy100km = AppUtils.roundDouble(day.precision, runBy100)
                    days.add(day)
                }
                val stats = ArrayList<StatsType>()
                for (c in cfgList) {
                    val st = StatsType(c.typeId!!, c.name!!, c.unit, c.precision)
                    for (d in days) { if (d.typeId == c.typeId) st.info.add(d) }
                    stats.add(st)
                }
                DictionaryCache.revList = stats
                vm.setLoading(false); vm.resultData.postValue(stats)
            }
        }
    }
}
