/*
 * Gives the base report flow a CarReportTask, built lazily on this activity's view-model store,
 * and opens the ACC statistics result screen from its stats stream.
 */
package com.qc31.gd_gps.ui.main.report.acc

import app.ui.listener.CarReportTask
import androidx.lifecycle.ViewModelLazy
import app.addcar.AccStatsInfoOpener
import autodispose2.autoDispose
import com.qc31.gd_gps.R
import app.report.ReportActivityBase
import app.report.ReportRequestBase

class AccStatsActivity : ReportActivityBase(false) {
    /**
     * ViewModelLazy is the Lazy used by viewModels(): reading value creates or reuses the one
     * instance, so provideViewModel and initViews share the same task.
     */
    val viewModel = ViewModelLazy(CarReportTask::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun getTitleRes(): Int = R.string.text_acc_ttl

    override fun provideViewModel(): ReportRequestBase = viewModel.value

    override fun initViews() {
        super.initViews()
        // The stats CarReportTask hands on (AccStatsResultConsumer) open the result screen (AccStatsInfoOpener).
        viewModel.value.statsResult.value.hide().autoDispose(scopeProvider).subscribe(AccStatsInfoOpener(this))
    }
}
