package app.addcar

import android.content.Intent
import app.analytics.LoadingDialogHelper
import com.bumptech.glide.c_2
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
import com.qc31.gd_gps.ui.main.report.fee.FeeInfoActivity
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
import app.choose.team.ChooseTeamListFragment
import app.sms.SmsCmdViewModel
import app.sms.SmsSendViewModel
import app.tmn.ui.TmnManagerViewModel2
import app.check.CheckViewModel
import app.fee.FeeViewModel
import app.fee.ReportFragment
import app.ui.listener.CarReportTask

// Hands an emitted value to the handler of target that mark selects.
class ResultConsumer(
    private val target: Any,
    private val mark: Int
) : Consumer2<Any?> {

    /**
     * mark must match target's class, or the cast in its branch throws ClassCastException. Any
     * mark outside 0..28 treats target as PlatFromActivity. The list casts below are unchecked, so
     * element types are never verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any?) {

        when (mark) {
            0 -> with (target as AddCarActivity) { toast(item as ToastEntity) }
            1 -> with (target as ModifyCarActivity) { toast(item as ToastEntity) }
            2 -> with (target as TeamViewModel) {
                setLoading(false)
                val teams = item as ArrayList<Nothing>
                if (teams.isEmpty()) {
                    showMessage(R.string.na)
                } else {
                    Worker(MultiActionTask(this, teams, 5)).start()
                    // The list is replaced in place rather than reassigned, so holders of
                    // this.teams see the new contents.
                    this.teams.clear()
                    this.teams.addAll(teams)
                    filteredListState.value.show(this.teams)
                }
            }
            3 -> with (target as ChooseTeamListFragment) {
                item as List<Nothing>
                if (item.isEmpty()) {
                    c_2.B(2131887955, requireContext())
                } else {
                    stateLayout.showSuccess()
                    teamAdapter.value.setList(item)
                }
            }
            4 -> with (target as ChooseCarFragment2) { handleToast(item as ToastEntity) }
            5 -> with (target as ChooseTeamFragment) { handleToast(item as ToastEntity) }
            6 -> with (target as ChooseTeamFragment2) { handleToast(item as ToastEntity) }
            7 -> with (target as ChooseTeamViewModel) {
                // Team cars are loaded into the repository first because listChildTeams reads from
                // it. Swapping these two lines would list teams before the load.
                ChooseCarRepository.loadTeamCars(item as TeamCars, false)
                val teams = ChooseCarRepository.listChildTeams(selectedId)
                if (teams.isEmpty()) {
                    showMessage(2131887949)
                } else {
                    teamsLiveData.value = teams
                    searchResults.value = teams
                }
            }
            8 -> with (target as SubmitRepairActivity) { toast(item as ToastEntity) }
            9 -> with (target as EditFastDialog) {
                item as ToastEntity
                // Only one branch runs per item. Text wins over toastId, and toastId wins over the
                // loading flag. When none is set, a loading dialog that is showing gets dismissed.
                when {
                    item.toast.isNotEmpty() -> c_2.D(this, item.toast)
                    item.toastId != 0 -> c_2.C(this, item.toastId)
                    item.isShowLoading -> LoadingDialogHelper.showLoadDialog(this)
                    else -> {
                        val dialog = LoadingDialogHelper.loadingDialog
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                }
            }
            10 -> with (target as RepairInfoActivity) { toast(item as ToastEntity) }
            11 -> with (target as SmsCmdViewModel) {
                item as ArrayList<SmsCmdInfo>
                if (item.isEmpty()) {
                    showMessage(2131886727)
                    setLoading(false)
                } else {
                    setLoading(false)
                    cmdInfos = item
                    // Each command gets its position as index and the id "A" plus that position,
                    // so the third gets index 2 and id "A2". Its selection is cleared. Ids in
                    // cmdIds are then matched against these generated ids.
                    item.forEachIndexed { i, smsCmdInfo ->
                        smsCmdInfo.apply {
                            index = i
                            isChoose = false
                            id = "A$i"
                        }
                    }
                    // temp is selectedCmds itself, not a copy, so clearing and filling it changes
                    // the view model's selection directly.
                    val temp = selectedCmds
                    temp.clear()
                    cmdIds.forEach { s ->
                        cmdInfos?.forEach { cmd ->
                            if (cmd.id == s) {
                                cmd.isChoose = true
                                temp.add(cmd)
                            }
                        }
                    }
                    cmdViewModel.value.show(cmdInfos)
                    // Rebuilt from isChoose in cmdInfos order, so the published selection follows
                    // list order rather than cmdIds order. A command also appears once even if its
                    // id repeats in cmdIds.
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
                item as CarInfo; setLoading(false)
                val sim = item.sim
                // A null or empty SIM shows a prompt instead of passing the value on.
                if (sim.isNullOrEmpty()) {
                    showMessage(R.string.pleaseInputSim)
                } else {
                    appendData.value.show(sim)
                }
            }
            13 -> with (target as AddTmnActivity) { toast(item as ToastEntity) }
            14 -> with (target as ChooseTmnActivity) { toast(item as ToastEntity) }
            15 -> with (target as DeleteOtherTmnActivity) { toast(item as ToastEntity) }

            16 -> with (target as TmnManagerViewModel2) {
                setLoading(false)
                item as HBaseBean
                // Only status 1 counts as success. It drops every entry whose tmnId is in
                // selectedIds, keeps the rest in order, and sets changed.
                if (item.status == 1) {
                    showMessage(R.string.delete_tmn_success)
                    val temp = ArrayList<TmnManager>()
                    tmns.forEach {
                        if (!selectedIds.contains(it.tmnId)) {
                            temp.add(it)
                        }
                    }
                    tmns.clear(); tmns.addAll(temp)
                    tmnLiveData.value = tmns
                    changed = true
                } else {
                    showMessage(R.string.delete_tmn_failed)
                }
            }
            17 -> with (target as DeleteTmnActivity) { toast(item as ToastEntity) }
            18 -> with (target as ModifyTmnActivity) { toast(item as ToastEntity) }
            19 -> with (target as TmnCarActivity) { toast(item as ToastEntity) }
            20 -> with (target as TmnManagerActivity) { toast(item as ToastEntity) }

            21 -> with (target as AccStatsActivity) {
                val intent = Intent(this, AccStatsInfoActivity::class.java)
                val r = viewModel.value
                intent.putExtra("title", r.title)
                // This compiles only because AccStats is Serializable or Parcelable, which
                // putExtra requires.
                intent.putExtra("data", item as AccStats)
                startActivity(intent)
            }
            22 -> with (target as CarReportTask) {
                setLoading(false)
                val stats = item as AccStats
                // The stats are shown only when checkResult returns false.
                if (!(checkResult(stats.details, 2131887934))) {
                    statsResult.value.e(stats)
                }
            }
            23 -> with (target as AlarmDetailActivity) {
                // A throwable without a message passes an empty string.
                c_2.x(this, (item as Throwable).message ?: "")
                showProgress(false)
            }
            24 -> with (target as AlarmStatisActivity) {
                showProgress(false)
                c_2.x(this, (item as Throwable).message ?: "")
            }

            25 -> with (target as CheckViewModel) {
                setLoading(false)
                val error = item as ArrayList<*>
                if (!checkResult(error, 2131887948)) {
                    errorResult.value.show(error)
                }
            }
            26 -> with (target as FeeViewModel) {
                setLoading(false)
                feeResult.value.show((item as HBaseBean).result.toString())
            }
            27 -> with (target as FeesActivity) {
                val intent = Intent(this, FeeInfoActivity::class.java)
                intent.putExtra("title", viewModel.value.title)
                intent.putExtra("carId", viewModel.value.carId)
                intent.putExtra(
                    "startTime",
                    (queryBinding.startTime as LeftRightTextView).getRightText()
                )
                intent.putExtra("other", (queryBinding.other as LeftRightTextView).getRightText())
                intent.putExtra("data", item as Fees)
                startActivity(intent)
            }
            28 -> with (target as ReportFragment) {
                setLoading(false)
                val fees = item as Fees
                if (!(checkResult(fees.fees, 2131887954))) {
                    feesResult.value.show(fees)
                }
            }

            else -> with (target as PlatFromActivity) {
                item as ToastEntity
                // A toastId of 1 is not shown as a message. It closes the popup and returns before
                // the other checks.
                if (item.toastId == 1) {
                    platformPopup?.dismiss()
                    return@with
                }
                if (item.toast.isNotEmpty()) {
                    c_2.D(this, item.toast)
                }
                if (item.toastId != 0) {
                    c_2.C(this, item.toastId)
                }
                // These two ids also close the popup, after their message is shown.
                if (item.toastId == 2131887868 || item.toastId == 2131887923) {
                    platformPopup?.dismiss()
                }
            }
        }
    }
}
