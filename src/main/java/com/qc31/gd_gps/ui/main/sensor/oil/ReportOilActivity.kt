package com.qc31.gd_gps.ui.main.sensor.oil

import androidx.lifecycle.ViewModelLazy
import app.choose.OilInfoOpener
import app.oil.ui.OilReportViewModel
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import com.qc31.gd_gps.R

/**
 * Oil report screen; the base class sends its requests through the view model returned by
 * provideViewModel.
 */
class ReportOilActivity : ReportActivityBase(true) {

    val viewModel = ViewModelLazy(OilReportViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun provideViewModel(): ReportRequestBase {
        return viewModel.value
    }

    override fun getTitleRes(): Int = R.string.oil_report

    override fun initViews() {
        super.initViews()
        // Each result (the day statistics stored in DictionaryCache.revList) opens OilInfoActivity.
        viewModel.value.exposedLiveData.observe(this) {
            OilInfoOpener(this).invoke(it)
        }
    }

}
