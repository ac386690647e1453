package com.qc31.gd_gps.ui.main.sensor.tdemp

import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.locale.Logger
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.tempchart.TempStatsPresenter
import com.qc31.gd_gps.R

class ReportTempActivity : ReportActivityBase(true) {


    /**
     * The same presenter instance is returned by getViewModel, so requests made by the base class
     * produce the results observed here.
     */
    private val tempViewModel: TempStatsPresenter  by viewModels()

    override fun initViews() {
        super.initViews()
        Logger.i("+++++++++++++++++++++ReportTempActivity")
        // Registered after super.initViews(); results are delivered to onResult.
        tempViewModel.result.observe(this, Observer(this::onResult))
    }

    override fun getViewModel(): ReportRequestBase {
       return  tempViewModel
    }

    override fun getTitleRes(): Int {
       return R.string.report_a30
    }
}
