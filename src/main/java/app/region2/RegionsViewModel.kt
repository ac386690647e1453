package app.region2

import app.report.ReportRequestBase
import app.util2.DictionaryCache
import com.qc31.gd_gps.entity.RegionInfo
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The region chooser's list (RegionsActivity): the loaded regions, with those passed in already
 * checked, and the subset whose name matches the search text.
 */
class RegionsViewModel : ReportRequestBase(0) {
    private var regions: List<RegionInfo> = emptyList()

    /** The list shown, replayed to a new subscriber. */
    val placeholder: BehaviorSubject<ArrayList<RegionInfo>> = BehaviorSubject.create()

    /** Keeps the loaded regions; those whose id is in the comma-separated checkedIds start checked. */
    fun setRegions(list: List<RegionInfo>, checkedIds: String) {
        val ids = checkedIds.split(",")
        list.forEach { it.isChecked = it.id in ids }
        // The region report's records name their regions by id.
        list.forEach { DictionaryCache.areaMap[it.id] = it.name }
        regions = list
        placeholder.onNext(ArrayList(list))
    }

    /** An empty input shows every region again. */
    fun searchRegions(input: String) {
        placeholder.onNext(ArrayList(if (input.isEmpty()) regions else regions.filter { it.name.contains(input) }))
    }
}
