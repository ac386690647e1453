package app.region2

import app.di.ViewUtils
import app.history.ToastViewModel
import app.subject.EmptyPlaceholder
import com.qc31.gd_gps.entity.RegionInfo

/**
 * State of the region chooser: the regions loaded for it (ActionConsumer marks the chosen ones)
 * and the stream that hands them to the list.
 */
class ChooseRegionsBinding : ToastViewModel() {
    var regions = ArrayList<RegionInfo>()
    val regionsLiveData: Lazy<EmptyPlaceholder<Any>> = ViewUtils.createUnsafeLazy { EmptyPlaceholder() }
}
