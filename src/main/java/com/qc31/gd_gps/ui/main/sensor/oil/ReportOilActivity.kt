package com.qc31.gd_gps.ui.main.sensor.oil

import androidx.activity.viewModels
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import com.qc31.gd_gps.R

/**
 * Oil report screen; the base class sends its requests through the view model returned by
 * getViewModel.
 */
class ReportOilActivity : ReportActivityBase(true) {

    private val oilViewModel: OilReportViewModel by viewModels()

    override fun getViewModel(): ReportRequestBase {
        return oilViewModel
    }

    override val titleRes: Int
        get() = R.string.oil_report

    override fun initViews() {
        super.initViews()
        oilViewModel.exposedLiveData.observe(this) {
        }
    }

}
