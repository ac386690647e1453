package com.qc31.gd_gps.ui.main.report.acc

import app.ui.listener.CarReportTask
import androidx.activity.viewModels
import autodispose2.autoDispose
import com.qc31.gd_gps.R
import app.report.ReportActivityBase
import report.ReportViewModel

class AccStatsActivity : ReportActivityBase(false) {
    override val viewModel: ReportViewModel
            by viewModels<CarReportTask>()
    override val titleRes: Int
        get() = R.string.text_acc_ttl

    override fun initViews() {
        super.initViews()
        (viewModel as CarReportTask).lastExtra.hide().autoDispose(scopeProvider).subscribe {
            binding.tvCar.text = it.carPlate

            (viewModel as CarReportTask).carId = it.carId ?: ""

            loadData(false)
        }
    }
}
