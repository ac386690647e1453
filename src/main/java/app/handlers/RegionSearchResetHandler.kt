package app.handlers

import com.qc31.gd_gps.ui.main.report.region.RegionsActivity

/** ReportActionHandler id 5: an emptied region search field resets the results (searches with ""). */
class RegionSearchResetHandler(private val target: RegionsActivity) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    val text: String = arg as String
    if (text.length == 0) target.viewModel.searchRegions("")
  }
}
