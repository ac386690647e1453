package app.alvafen

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.mediarouter.app.MediaRouteChooserDialog

import com.google.android.material.datepicker.MaterialDatePicker
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.choose.car.SearchFragment
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import com.qc31.gd_gps.ui.main.monitor.teamvideos.AlvaFenActivity
import com.qc31.gd_gps.ui.main.other.alarm.HandleAlarmInfoActivity
import com.qc31.gd_gps.ui.main.other.carinfo.DriversPopup
import com.qc31.gd_gps.ui.main.other.sms.SmsCmdActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity
import com.qc31.gd_gps.ui.main.sensor.weight.WeightInfoActivity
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
import app.ui.listener.PopupCloseListener

/**
 * type chooses both the action and the class target is cast to; a mismatched pair throws
 * ClassCastException on click.
 */
class DispatchClickListener(private val target:Any,private val type:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as AlvaFenActivity).menuPopup.showAtLocation((target as AlvaFenActivity).window.decorView, 0, 0, 0)
            }

            1 -> {
                // Release happens only when needsRelease is set, and always before finish.
                if ((target as WeightInfoActivity).needsRelease) {
                    (target as WeightInfoActivity).release()
                }
                (target as WeightInfoActivity).finish()
            }

            2 -> {
                (target as MToolbar).callback?.onTitleClick((target as MToolbar).binding.toolbarTitle as TextView)
            }

            3 -> {
                (target as MessageDialog).dismiss()
            }

            4 -> PopupCloseListener(target as MessagePopup2).onClick(view)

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

            // Dismissed before onConfirm runs, so the callback sees the dialog closed.
            12 -> {
                (target as ApiService).dismiss()
                (target as ApiService).onConfirm.invoke()
            }

            // The caller's listener gets the click before the dialog is dismissed.
            13 -> {
                (target as ActivityPresenter).clickListener?.onClick(view)
                (target as ActivityPresenter).dismiss()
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

            // Cases 17 to 20 pass the fragment's own fee view model into currentViewModel, so each
            // tab selects itself.
            17 -> {
                (target as CarYearFeeFragment).currentViewModel.k((target as CarYearFeeFragment).carYearViewModel.yearFee)

            }

            18 -> {
                (target as FeeOtherFragment).currentViewModel.k((target as FeeOtherFragment).viewModel.otherFee)

            }

            19 -> {
                (target as RepairFeeFragment).currentViewModel.k((target as RepairFeeFragment).viewModel.repairFee)

            }

            20 -> {
                (target as TrafficFeeFragment).currentViewModel.k((target as TrafficFeeFragment).trafficViewModel.trafficFee)
            }

            21 -> {
                // Resets the button to the first entry of AudioStreamer.iconIds and stops the talk
                // in the same click.
                var audiobtn = TalkFragment.requireBinding(target as TalkFragment)
                audiobtn.talkImage.setImageResource(AudioStreamer.iconIds[0])
                TalkManager.stopTalk()
            }

            22 -> {
                (target as SearchFragment).typeAdapter.showWithSelection(
                    (target as SearchFragment).viewModel.typeList,
                    (target as SearchFragment).getBinding()!!.labelText
                )
            }

            23 -> {
                (target as MediaRouteChooserDialog).dismiss()
            }

            24 -> {
                // While isThrottled is set, the click does nothing.
                if (!AppUtils.instance.isThrottled()) {
                    (target as ChooseTeamFragment2).viewModel.filterTeams(
                        (target as ChooseTeamFragment2).getBinding()!!.searchInput.text.toString()
                    )
                }
            }

            25 -> {
                (target as ChooseTeamFragment).viewModel.searchTeams(
                    (target as ChooseTeamFragment).getBinding()!!.searchInput.text.toString()
                )
            }

            26 -> {
                MaterialDatePicker.h(target as MaterialDatePicker<*>, view)
            }

            // Clears the search and shows every command again.
            27 -> {
                (target as SmsCmdActivity).getViewBinding().searchEdit.setText("")
                val adapter = (target as SmsCmdActivity).cmdAdapter
                adapter.showAll = true
                adapter.notifyDataSetChanged()
                (target as SmsCmdActivity).isSearching = false
                (target as SmsCmdActivity).getViewBinding().listLayout.visibility = View.VISIBLE
                // The list is reloaded only when listVisible is already set; an empty cmdList gets
                // the empty view before setList.
                if ((target as SmsCmdActivity).listVisible) {
                    val cmdList = (target as SmsCmdActivity).viewModel.cmdList
                    if (cmdList.isEmpty()) {
                        (target as SmsCmdActivity).cmdAdapter.setEmptyView((target as SmsCmdActivity).emptyView)
                    }
                    (target as SmsCmdActivity).cmdAdapter.setList(cmdList)
                    (target as SmsCmdActivity).listVisible = true
                }
            }

            28 -> {
                // Multi-team accounts pick from TeamsActivity, others from ChooseTeamActivity;
                // both open in choose mode, and the result returns through pickImageLauncher.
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
                // Every other type is taken as TmnCarActivity.
                val model =(target as TmnCarActivity).viewModel
                val keyword =(target as TmnCarActivity).getViewBinding().searchEdit.text.toString()
                // The plate match is a case-sensitive substring match; an empty keyword keeps
                // every car.
                model.carListData.postValue(model.carList.filter { car-> car.carPlate.contains(keyword) }.toMutableList())
            }
        }
    }
}
