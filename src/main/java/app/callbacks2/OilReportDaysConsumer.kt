package app.callbacks2

import app.locale.JsonUtils
import app.locale.Logger
import app.oil.ui.OilReportViewModel
import app.rx.Consumer2
import app.util2.AppUtils
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.OilCfg
import com.qc31.gd_gps.entity.OilDay
import com.qc31.gd_gps.entity.StatsType

/** Takes the oil report days into the oil report model (ResultDispatcher kind 16). */
class OilReportDaysConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<OilDay>
        Logger.log("油量数据===== $list")
        val vm = target as OilReportViewModel
        when {
            vm.showEmptyOrToast(list, R.string.noData_toast) -> vm.setLoading(false)
            // Only the first day's cfg is checked for null; an empty list has already been
            // handled above, so index 0 exists.
            list[0].cfg == null -> { vm.showToastRes(R.string.dataError); vm.setLoading(false) }
            else -> {
                val cfgList = vm.reportList
                cfgList.clear()
                val days = ArrayList<OilDay>()
                for (day in list) {
                    // Each day carries its own cfg JSON. Days whose cfg is missing or has no name are
                    // dropped, and cfgList keeps one entry per typeId in order of first
                    // appearance.
                    val cfg = JsonUtils.gson.fromJson(day.cfg, OilCfg::class.java) ?: continue
                    if (cfg.name == null) continue
                    var matched = false
                    for (c in cfgList) { if (c.typeId == cfg.typeId) { matched = true; break } }
                    if (!matched) cfgList.add(cfg)
                    day.name = cfg.name; day.precision = cfg.precision; day.unit = cfg.unit
                    day.upTotal = AppUtils.roundFloat(cfg.precision, day.upTotal)
                    day.leakTotal = AppUtils.roundFloat(day.precision, day.leakTotal)
                    // The run figure comes from the unrounded down and idling totals, so
                    // it must be computed before those two are rounded below. It is
                    // clamped at zero: down 12.4 with idling 13.0 gives 0, not -0.6.
                    val run = day.downTotal - day.idlingTotal
                    day.runTotal = AppUtils.roundFloat(day.precision, if (run < 0) 0f else run)
                    day.downTotal = AppUtils.roundFloat(day.precision, day.downTotal)
                    day.idlingTotal = AppUtils.roundFloat(day.precision, day.idlingTotal)
                    // The mile field is divided by 1000 to give mileKm, and the per-100-km
                    // rates use the already rounded totals. For example, downTotal 8.5
                    // over mile 50000 gives 50.0 km and 17.0 per 100 km. Zero mileage
                    // yields 0 instead of an infinite or NaN rate.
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
                    // The name is non-null here because nameless cfgs never reach cfgList.
                    // Days are grouped under their typeId in list order.
                    val st = StatsType(c.typeId!!, c.name!!, c.unit, c.precision)
                    for (d in days) { if (d.typeId == c.typeId) st.info.add(d) }
                    stats.add(st)
                }
                // This overwrites the shared cache, so whichever of kinds 16, 19 or 21 ran
                // last decides its contents.
                DictionaryCache.revList = stats
                vm.setLoading(false); vm.liveData.postValue(true)
            }
        }
    }
}
