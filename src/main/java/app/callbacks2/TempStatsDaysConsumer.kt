package app.callbacks2

import app.locale.JsonUtils
import app.locale.Logger
import app.rx.Consumer2
import app.tempchart.TempStatsPresenter
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.StatsType

/** Takes the temperature stats days into the temperature stats model (ResultDispatcher kind 21). */
class TempStatsDaysConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<OilDay>
        Logger.log("油量数据===== $list")
        val vm = target as TempStatsPresenter
        when {
            vm.showEmptyOrToast(list, R.string.temp_date_err) -> vm.setLoading(false)
            list[0].cfg == null -> { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
            else -> {
                // Unlike kinds 16 and 19, this branch rounds only up and down totals and
                // mileage. It computes no run, leak or per-100-km figures.
                val cfgList = vm.items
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
                    day.downTotal = AppUtils.roundFloat(day.precision, day.downTotal)
                    val mileKm = day.mile / 1000.0
                    day.mileKm = AppUtils.roundDouble(day.precision, mileKm)
                    days.add(day)
                }
                val stats = ArrayList<StatsType>()
                for (c in cfgList) {
                    val st = StatsType(c.typeId!!, c.name!!, c.unit, c.precision)
                    for (d in days) { if (d.typeId == c.typeId) st.info.add(d) }
                    stats.add(st)
                }
                DictionaryCache.revList = stats
                vm.setLoading(false); vm.mutableResult.postValue(true)
            }
        }
    }
}
