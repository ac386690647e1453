package com.qc31.gd_gps.ui.main.report.insure

import androidx.lifecycle.ViewModelLazy
import app.insure.InsureEventConsumer
import app.insure.InsureViewModel
import app.insure.InsureViewModelSupplier
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import autodispose2.autoDispose
import com.qc31.gd_gps.R

/** Insurance report query (menu 220): pick a car and a time range; the policies open InsureInfoActivity. */
class InsureActivity : ReportActivityBase(false) {
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy = ViewModelLazy(InsureViewModel::class,
        InsureViewModelSupplier(this, 1) as () -> androidx.lifecycle.ViewModelStore,
        InsureViewModelSupplier(this, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
        InsureViewModelSupplier(this, 2) as () -> androidx.lifecycle.viewmodel.CreationExtras)
    val viewModel: InsureViewModel get() = viewModelLazy.value

    override fun getTitleRes(): Int = R.string.title_report_insurance

    override fun provideViewModel(): ReportRequestBase = viewModel

    override fun initViews() {
        super.initViews()
        viewModel.insureResult.hide().autoDispose(scopeProvider).subscribe(InsureEventConsumer(this, 1))
    }
}
