/*
 * Routes clicks from many screens and popups through one listener. Each instance holds a target
 * and a clickId, and onClick casts the target to the type that id expects before acting. The
 * actions scroll lists or a scroll view to the top, dismiss popups, finish activities, open the
 * search or arrears screens, filter or search text, toggle a host setting, or exit the process. An
 * id paired with the wrong target type fails with a ClassCastException only when clicked. Ids
 * outside 0–22 fall to a branch that searches regions on a RegionsActivity.
 */
package app.ui.listener

import android.content.Intent
import android.view.View
import app.AppContext
import app.care.HomeMoreFragment
import app.dialog.RefreshTimePopup
import app.handlers.HostSelectPopup
import app.handlers.InfoPopup
import app.handlers.NoticePopup
import app.handlers.OptionalActionPopup
import app.handlers.SecondaryPopup
import app.locale.Failures
import app.login.PlatformPopup
import app.login.PopupDialog
import app.storage.MmkvHolder
import app.util2.DictionaryCache
import com.qc31.amap.maplib.LocationDialogActivity
import com.qc31.amap.ui.LabelActivity
import com.qc31.gd_gps.ui.login.GuidePopup
import com.qc31.gd_gps.ui.main.carset.SydeMexActivity
import com.qc31.gd_gps.ui.main.carsingle.video.PlayDownActivity
import com.qc31.gd_gps.ui.main.home.arrears.ArrearsInfoActivity
import com.qc31.gd_gps.ui.main.home.home.CareInfoActivity
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.qc31.gd_gps.ui.main.home.home.SearchAllActivity
import com.qc31.gd_gps.ui.main.home.host.SetHostActivity
import com.qc31.gd_gps.ui.main.report.acc.AccStatsInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.AdasInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.NormalInfoActivity
import com.qc31.gd_gps.ui.main.report.flow.FlowStatsInfoActivity
import com.qc31.gd_gps.ui.main.report.mile.MileInfoActivity
import com.qc31.gd_gps.ui.main.report.operation.OperationActivity
import com.qc31.gd_gps.ui.main.report.region.RegionInfoActivity
import com.qc31.gd_gps.ui.main.report.region.RegionsActivity
import com.qc31.gd_gps.databinding.ActivityOperationBinding
import picker.AnalysisAdapter2
import com.youth.banner.Banner
import kotlin.system.exitProcess

class ClickRouter(val target: Any, val clickId: Int) : View.OnClickListener {
    /**
     * Runs the action selected by clickId on target.
     */
    override fun onClick(view: View) {
        val owner = target
        // Each id from 0 to 22 has its own case; any other value, negative ones included, is
        // treated as a RegionsActivity.
        when (clickId) {
            0 -> (owner as AccStatsInfoActivity).recyclerView.smoothScrollToPosition(0)
            1 -> (owner as AdasInfoActivity).recyclerView.smoothScrollToPosition(0)
            2 -> (owner as NormalInfoActivity).recyclerView.smoothScrollToPosition(0)
            3 -> {
                val guidePopup = owner as GuidePopup
                // The guide flag is saved as true before the popup is dismissed and its banner
                // destroyed.
                MmkvHolder.put(true, "isShowGuide")
                guidePopup.dismiss()
                (guidePopup.binding.banner as Banner<*, *>).destroy()
            }
            4 -> (owner as PlatformPopup).dismiss()
            5 -> (owner as PopupDialog).dismiss()
            6 -> {
                with((owner as FlowStatsInfoActivity).binding) {
                    scrollView.fullScroll(33)
                }
            }
            7 -> {
                val activity = owner as SydeMexActivity
                (activity.lazyBinding.value as RefreshTimePopup).show(activity.window.decorView)
            }
            8 -> (owner as MileInfoActivity).recyclerView.smoothScrollToPosition(0)
            9-> {
                owner as PlayDownActivity
                owner.finish()
            }
            10-> {
                owner as LocationDialogActivity
                owner.finish()
            }

            11-> {
                val activity = owner as OperationActivity
                (activity.teamAdapter as AnalysisAdapter2).show((activity.binding as ActivityOperationBinding).lrTvOverDate.getRightText())
            }
            12-> {
                owner as HomeMoreFragment
                val context = owner.requireContext()
                context.startActivity(Intent(context, SearchAllActivity::class.java))
            }
            13-> {
                owner as CareInfoActivity
                owner.finish()
            }
            14-> {
                owner as MainActivity
                val intent = Intent(owner, ArrearsInfoActivity::class.java)
                DictionaryCache.statusOptions
                // The arrears notice travels through the shared DictionaryCache, not through the
                // intent, which carries no extras.
                DictionaryCache.arrearsNotice=owner.arrearsNotice
                owner.startActivity(intent)
            }
            15-> (owner as OptionalActionPopup).dismiss()
            16-> (owner as InfoPopup).dismiss()
            17-> (owner as HostSelectPopup).dismiss()
            18-> {
                (owner as SecondaryPopup).dismiss()
                // Failures.fail runs before exitProcess(0) ends the process, so no code after this
                // case runs.
                Failures.fail()
                exitProcess(0)
            }
            19->{
                owner as SetHostActivity
                // Toggling the check icon's selected state yields the new choice, which both
                // reinitialises AppContext and is stored under isChecked.
                owner.binding.ivCheck.isSelected=!owner.binding.ivCheck.isSelected
                val isUseMMKV=owner.binding.ivCheck.isSelected
                AppContext.init(isUseMMKV)
                owner.viewModel
                MmkvHolder.put(isUseMMKV, "isChecked")
            }
            20->{
            (owner as NoticePopup).dismiss()
            // This is the same shutdown as case 18, for the notice popup.
            Failures.fail()
            exitProcess(0)
            }
            21->{
                val activity = owner as LabelActivity
                // The filter uses the edit text exactly as typed, so an empty field passes an
                // empty query.
                activity.viewModel.filterPois(activity.binding.editText.text.toString())
            }
            22-> (owner as RegionInfoActivity).recyclerView.smoothScrollToPosition(0)

            else -> (owner as RegionsActivity).viewModel.searchRegions(owner.binding.searchInput.text.toString())
        }
    }
}
