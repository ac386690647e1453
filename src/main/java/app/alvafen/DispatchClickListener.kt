/*
 * Routes a click to one of many screens and popups by an integer type, casting target to the class
 * that type expects. Most types only dismiss a popup or dialog. Others forward the click to a
 * callback, open a date picker, stop a talk session, run a search or filter, reset the SMS command
 * list, or launch a team chooser. Type and target must be paired, since a target of the wrong
 * class makes the cast throw on click. Types 26, 0, 1 and any other unlisted value fall into the
 * last branch, which expects a TmnCarActivity.
 */
package app.alvafen

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.mediarouter.app.MediaRouteChooserDialog

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.choose.car.SearchFragment
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity
import com.qc31.gd_gps.entity.CarTmn
import com.qc31.gd_gps.ui.popup.CarePopup
import com.qc31.gd_gps.ui.popup.LegendPopup2
import com.qc31.gd_gps.ui.popup.LegendPopup3
import com.qc31.gd_gps.ui.popup.LoginPopup
import com.qc31.gd_gps.ui.popup.MultiMonitorPopup
import com.qc31.gd_gps.ui.popup.SMSCmdPopup
import com.qc31.gd_gps.ui.videos.OperaMenuPopup

import app.alarm2.TalkFragment
import app.choose2.ChooseTeamFragment
import choose.team.ChooseTeamFragment2
import app.dialog.ActivityPresenter
import app.dialog.ApiService
import app.dialog.DriverListPopup
import app.dialog.MessagePopup2
import audio.AudioStreamer
import app.realvideo.TalkManager
import app.analytics.MessageDialog
import app.util2.AppFlags
import app.util2.AppUtils
import fee.FeeOtherFragment
import fee.RepairFeeFragment
import fee.TrafficFeeFragment
import fee.CarYearFeeFragment

/**
 * target is held as Any and cast again on each click, so one listener class serves every kind of
 * target.
 */
class DispatchClickListener(private val target:Any,private val type:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // The toolbar's title view is handed to the optional callback; when callback is null
            // the click does nothing.
            2 -> {
                (target as MToolbar).callback?.onTitleClick(target.binding.toolbarTitle as TextView)
            }

            3 -> {
                (target as MessageDialog).dismiss()
            }

            4 -> {
                (target as MessagePopup2).dismiss()
            }

            5 -> {
                (target as CarePopup).dismiss()
            }

            6 -> {
                (target as LegendPopup2).dismiss()
            }

            7 -> {
                (target as LegendPopup3).dismiss()
            }

            8 -> {
                (target as LoginPopup).dismiss()
            }

            9 -> {
                (target as MultiMonitorPopup).dismiss()
            }

            10 -> {
                (target as SMSCmdPopup).dismiss()
            }

            11 -> {
                (target as DriverListPopup).dismiss()
            }

            // The popup is dismissed first and then onClose is invoked; onClose is cast to a
            // non-null Function0, so a null value throws here.
            12 -> {
                (target as ApiService).dismiss()
                (target.onClose as Function0<*>).invoke()
            }

            // The click is forwarded to the optional listener before dismiss is called, so the
            // listener runs first.
            13 -> {
                (target as ActivityPresenter).clickListener?.onClick(view)
                target.dismiss()
            }

            14 -> {
                (target as HandleAlarmInfoActivity).getViewBinding().contentEdit.setText("")
            }

            15 -> {
                (target as OperaMenuPopup).dismiss()
            }

            16 -> {
                (target as DriversPopup).dismiss()
            }

            // Cases 17 to 20 open the fee page's date picker at the page's current value.
            17 -> {
                (target as CarYearFeeFragment).showPickDateDialog(target.viewModel.date)

            }

            18 -> {
                (target as FeeOtherFragment).showPickDateDialog(target.viewModel.startDate)

            }

            19 -> {
                (target as RepairFeeFragment).showPickDateDialog(target.viewModel.operatorName)

            }

            20 -> {
                (target as TrafficFeeFragment).showPickDateDialog(target.viewModel.dateText)
            }

            21 -> {
                // requireBinding fetches the fragment's binding. The talk icon is reset to the
                // first entry of iconIds before the talk is stopped.
                var audiobtn = TalkFragment.requireBinding(target as TalkFragment)
                audiobtn.talkImage.setImageResource(AudioStreamer.iconIds[0])
                TalkManager.stopTalk()
            }

            // Shows the type popup with the currently selected index and the label view.
            22 -> {
                (target as SearchFragment).typePopup.show(
                    target.viewModel.selectedIndex,
                    target.binding.labelText
                )
            }

            23 -> {
                (target as MediaRouteChooserDialog).dismiss()
            }

            24 -> {
                // The team filter runs only when isThrottled returns false, so a click made while
                // throttled is dropped; getBinding()!! throws if the binding is null.
                if (!AppUtils.instance.isThrottled()) {
                    (target as ChooseTeamFragment2).viewModel.filterTeams(
                        target.getBinding()!!.searchInput.text.toString()
                    )
                }
            }

            // Unlike case 24, this search runs on every click, with no throttle check.
            25 -> {
                (target as ChooseTeamFragment).viewModel.searchTeams(
                    target.getBinding()!!.searchInput.text.toString()
                )
            }

            // Clears the search text, expands the adapter and shows the recycler, then refills the
            // adapter with the whole cmdInfos list; a null list counts as empty.
            27 -> {
                (target as SmsCmdActivity).binding.searchInput.setText("")
                val adapter = target.adapter
                adapter.isExpanded = true
                adapter.notifyDataSetChanged()
                target.binding.recycler.visibility = View.VISIBLE
                // An empty command list gets the empty view before setList.
                val cmdList = target.viewModel.cmdInfos.orEmpty()
                if (cmdList.isEmpty()) {
                    target.adapter.setEmptyView(com.qc31.gd_gps.R.layout.layout_empty)
                }
                target.adapter.setList(cmdList)
            }

            28 -> {
                // Both branches launch through pickImageLauncher with isChoose set to true;
                // AppFlags.multiTeam picks TeamsActivity over ChooseTeamActivity.
                if (AppFlags.multiTeam) {
                    (target as AddTmnActivity).pickImageLauncher.launch(
                        Intent(target,TeamsActivity::class.java)
                            .putExtra("isChoose", true)
                    )
                } else {
                    (target as AddTmnActivity).pickImageLauncher.launch(
                        Intent(target,ChooseTeamActivity::class.java)
                            .putExtra("isChoose", true)
                    )
                }
            }

            else -> {
                // Filters the full car list by a plate substring and writes a new list into
                // getCarListData. Each element is cast to CarTmn, and contains is case-sensitive,
                // so the keyword "ab" does not match the plate "AB1".
                val model =(target as TmnCarActivity).viewModel
                val keyword =target.getViewBinding().searchEdit.text.toString()
                model.getCarListData().value = ArrayList(model.getCarList().filter { car-> (car as CarTmn).carPlate.contains(keyword) })
            }
        }
    }
}
