package com.qc31.gd_gps.ui.main.sensor.tdemp

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.choose.TempInfoOpener
import app.locale.Logger
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.tempchart.TempStatsPresenter
import com.qc31.gd_gps.R

class ReportTempActivity : ReportActivityBase(true) {


    /**
     * The same presenter instance is returned by provideViewModel, so requests made by the base
     * class produce the results observed here.
     */
    val viewModel = ViewModelLazy(TempStatsPresenter::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun initViews() {
        super.initViews()
        Logger.i("+++++++++++++++++++++ReportTempActivity")
        // Registered after super.initViews(); each result opens TempInfoActivity (CallbackHandler 20).
        viewModel.value.result.observe(this, Observer(TempInfoOpener(this)))
    }

    override fun provideViewModel(): ReportRequestBase {
       return  viewModel.value
    }

    override fun getTitleRes(): Int {
       return R.string.report_a30
    }
}
