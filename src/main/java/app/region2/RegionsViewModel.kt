package app.region2

import app.report.ReportRequestBase
import app.subject.EmptyPlaceholder
import com.qc31.gd_gps.entity.RegionInfo
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The region chooser's view model under the name ActionConsumer's last kind casts to. */
typealias ChooseRegionsBinding = RegionsViewModel

/**
 * The region chooser's list (RegionsActivity): the loaded regions, with those passed in already
 * checked (ActionConsumer's last kind fills them), and the subset whose name matches the search
 * text.
 */
class RegionsViewModel : ReportRequestBase(0) {
    var regions = ArrayList<RegionInfo>()

    /** The list shown, replayed to a new subscriber. */
    val placeholder: BehaviorSubject<ArrayList<RegionInfo>> = BehaviorSubject.create()

    /** The loaded regions are emitted here and become the list shown. */
    val regionsLiveData: Lazy<EmptyPlaceholder<Any>> = lazy {
        EmptyPlaceholder().also { it.subscribe { placeholder.onNext(ArrayList(regions)) } }
    }

    /** An empty input shows every region again. */
    fun searchRegions(input: String) {
        placeholder.onNext(ArrayList(if (input.isEmpty()) regions else regions.filter { it.name.contains(input) }))
    }
}
