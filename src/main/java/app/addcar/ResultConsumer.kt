/*
 * Routes one emitted value to the right handler, with mark fixing both the class target is cast to
 * and the type item is taken as. Many marks just show a ToastEntity on an activity, several wrap
 * target in another consumer and forward the value, and the rest update lists, selection and
 * loading state inline. One instance must only receive values of the type its mark expects.
 */
package app.addcar

import android.content.Intent
import app.analytics.LoadingDialogHelper
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AccStats
import com.qc31.gd_gps.entity.CarInfo
import com.qc31.gd_gps.entity.Fees
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.entity.SmsCmdInfo
import com.qc31.gd_gps.entity.TeamCars
import com.qc31.gd_gps.entity.TmnManager
import com.qc31.gd_gps.ui.login.PlatFromActivity
import com.qc31.gd_gps.ui.main.other.newaddcar.AddCarActivity
import com.qc31.gd_gps.ui.main.other.newaddcar.ModifyCarActivity
import com.qc31.gd_gps.ui.main.other.repair.SubmitRepairActivity
import com.qc31.gd_gps.ui.main.other.repairmanage.RepairInfoActivity
import com.qc31.gd_gps.ui.main.other.text.EditFastDialog
import com.qc31.gd_gps.ui.main.other.tmnmanager.AddTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ChooseTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteOtherTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.DeleteTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.ModifyTmnActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnCarActivity
import com.qc31.gd_gps.ui.main.other.tmnmanager.TmnManagerActivity
import com.qc31.gd_gps.ui.main.report.acc.AccStatsActivity
import com.qc31.gd_gps.ui.main.report.acc.AccStatsInfoActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmStatisActivity
import com.qc31.gd_gps.ui.main.report.fee.FeesActivity
import app.velrotec.MultiActionTask
import app.worker.Worker
import app.rx.Consumer2
import choose.team.TeamViewModel
import app.choose2.ChooseCarRepository
import app.choose2.ChooseCarFragment2
import app.choose2.ChooseTeamViewModel
import app.choose2.ChooseTeamFragment2
import app.choose2.ChooseTeamFragment
import app.sms.SmsCmdViewModel
import app.sms.SmsSendViewModel
import app.tmn.ui.TmnManagerViewModel2
import check.CheckHistoryViewModel
import com.qc31.gd_gps.entity.CheckInfo
import app.fee.FeeViewModel
import app.fee.ReportFragment
import app.ui.listener.CarReportTask
import app.subject.EmptyPlaceholder

// Hands an emitted value to the handler of target that mark selects.
class ResultConsumer(
    private val target: Any,
    private val mark: Int
) : Consumer2<Any?> {

    /**
     * The suppression covers the casts to generic lists, whose element type is not checked at
     * runtime; a wrong element type surfaces later, where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?) {

        // Each cast with as throws ClassCastException when target or item does not match the
        // branch, so mark, target and the stream's value type must be chosen together. Any mark
        // outside 0 to 28, negative ones included, falls to the last branch.
        when (mark) {
            0 -> with (target as AddCarActivity) { showToast(item as ToastEntity) }
            1 -> with (target as ModifyCarActivity) { showToast(item as ToastEntity) }
            2 -> TeamListResultConsumer(target as TeamViewModel).accept(item)
            3 -> with (target as choose.team.ChooseTeamFragment2) {
                // Casting to List<Nothing> lets the list reach setList without naming its element
                // type; only the List itself is checked here.
                item as List<Nothing>
                // An empty list only shows a toast and leaves loadService in its current state.
                if (item.isEmpty()) {
                    AppSession.showToast(R.string.no_team_data, requireContext())
                } else {
                    loadService.showSuccess()
                    teamAdapter.setList(item)
                }
            }
            4 -> with (target as ChooseCarFragment2) { handleToast(item as ToastEntity) }
            5 -> with (target as ChooseTeamFragment) { handleToast(item as ToastEntity) }
            6 -> TeamToastConsumer(target as ChooseTeamFragment2).accept(item)
            7 -> TeamsLoadConsumer(target as ChooseTeamViewModel).accept(item)
            8 -> with (target as SubmitRepairActivity) { showToast(item as ToastEntity) }
            9 -> with (target as EditFastDialog) {
                item as ToastEntity
                when {
                    // The checks run in this order, so a text toast wins over a resource id, and
                    // loading is shown only when neither is set. A ToastEntity with empty text,
                    // toastId 0 and isShowLoading false dismisses the shared loading dialog if it
                    // is up.
                    item.toast.isNotEmpty() -> AppSession.showToast(this, item.toast)
                    item.toastId != 0 -> AppSession.showToast(this, item.toastId)
                    item.isShowLoading -> LoadingDialogHelper.showLoadingDialog(this)
                    else -> {
                        val dialog = LoadingDialogHelper.alertDialog
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }
            }
            10 -> with (target as RepairInfoActivity) { showToast(item as ToastEntity) }
            11 -> with (target as SmsCmdViewModel) {
                item as ArrayList<SmsCmdInfo>
                if (item.isEmpty()) {
                    showToastRes(R.string.no_car_data)
                    setLoading(false)
                } else {
                    setLoading(false)
                    cmdInfos = item
                    // Every run renumbers the list, so ids become A0, A1 and so on by position,
                    // and any earlier choice flags are wiped before the stored cmdIds are
                    // reapplied.
                    item.forEachIndexed { i, smsCmdInfo ->
                        smsCmdInfo.apply {
                            index = i
                            isChoose = false
                            id = "A$i"
                        }
                    }
                    val temp = selectedCmds
                    temp.clear()
                    // Matching is by those positional ids: with cmdIds of A2 and A0 over three
                    // commands, the first and third are marked chosen and added in cmdIds order.
                    cmdIds.forEach { s ->
                        cmdInfos?.forEach { cmd ->
                            if (cmd.id == s) {
                                cmd.isChoose = true
                                temp.add(cmd)
                            }
                        }
                    }
                    (adapterLazy.value as EmptyPlaceholder<Any>).emit(cmdInfos!!)
                    // The list is rebuilt from the flags so the published selection follows list
                    // order, and the example above ends as A0 then A2. temp is the same list
                    // object selectedCmds returned, so it is refilled in place.
                    temp.clear()
                    cmdInfos?.forEach { smsCmdInfo ->
                        if (smsCmdInfo.isChoose) {
                            temp.add(smsCmdInfo)
                        }
                    }
                    liveData.value = temp
                }
            }
            12 -> with (target as SmsSendViewModel) {
                // Loading is switched off before the SIM check, so it ends whether or not a number
                // is present; a null or empty sim leaves smsAddress as it was.
                item as CarInfo; loadingSubject.onNext(false)
                val sim = item.sim
                if (sim.isNullOrEmpty()) {
                    showMessage(R.string.pleaseInputSim)
                } else {
                    smsAddress = sim
                }
            }
            13 -> with (target as AddTmnActivity) { showToast(item as ToastEntity) }
            14 -> with (target as ChooseTmnActivity) { showToast(item as ToastEntity) }
            15 -> with (target as DeleteOtherTmnActivity) { showToast(item as ToastEntity) }

            16 -> TmnDeleteResultConsumer(target as TmnManagerViewModel2).accept(item)
            17 -> with (target as DeleteTmnActivity) { showToast(item as ToastEntity) }
            18 -> with (target as ModifyTmnActivity) { showToast(item as ToastEntity) }
            19 -> with (target as TmnCarActivity) { showToast(item as ToastEntity) }
            20 -> with (target as TmnManagerActivity) { showToast(item as ToastEntity) }

            21 -> AccStatsInfoOpener(target as AccStatsActivity).accept(item)
            22 -> AccStatsResultConsumer(target as CarReportTask).accept(item)
            23 -> with (target as AlarmDetailActivity) {
                // A Throwable without a message shows an empty toast text, and progress is hidden
                // afterwards in either case.
                AppSession.showToast(this, (item as Throwable).message ?: "")
                showProgress(false)
            }
            24 -> AlarmStatisErrorConsumer(target as AlarmStatisActivity).accept(item)

            25 -> with (target as CheckHistoryViewModel) {
                // Loading is turned off first in both cases, and the list reaches resultFlow only
                // when showEmptyOrToast returns false.
                setLoading(false)
                val error = item as ArrayList<CheckInfo>
                if (!showEmptyOrToast(error, R.string.no_check_data)) {
                    resultFlow.onNext(error)
                }
            }
            26 -> with (target as FeeViewModel) {
                setLoading(false)
                // The view model receives text rather than the bean: only result.toString() is
                // emitted.
                feeResult.value.emit((item as HBaseBean).result.toString())
            }
            27 -> (target as FeesActivity).openFeeInfo(item as Fees)
            28 -> FeesResultConsumer(target as ReportFragment).accept(item)

            else -> PlatformToastConsumer(target as PlatFromActivity).accept(item)
        }
    }
}
