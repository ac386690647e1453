package app.handlers

import android.content.Intent
import com.qc31.gd_gps.entity.PsiRpt
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptActivity
import com.qc31.gd_gps.ui.main.report.psirpt.PsiRptInfoActivity
import com.qc31.gd_gps.ui.main.report.region.RegionsActivity

/**
 * The report screens' actions of ActionDispatcher (ids 2, 3 and 5): id 2 opens the tyre pressure
 * details, id 3 shows their rows, any other id resets the region search when its text is emptied.
 */
class ReportActionHandler(
  private val target: Any,
  private val id: Int,
) : Function1<Any?, Unit> {
  override fun invoke(arg: Any?) {
    when (id) {
      2 -> {
        val activity: PsiRptActivity = target as PsiRptActivity
        val intent: Intent = Intent(activity, PsiRptInfoActivity::class.java)
        intent.putExtra("title", activity.viewModel.title)
        activity.startActivity(intent)
      }
      3 -> {
        val list: ArrayList<PsiRpt> = arg as ArrayList<PsiRpt>
        (target as PsiRptInfoActivity).adapter.setList(list)
      }
      else -> {
        // Only an emptied field triggers a search, and it runs with "" to reset the results.
        // Non-empty text is ignored here.
        RegionSearchResetHandler(target as RegionsActivity).invoke(arg)
      }
    }
  }
}
