/*
 * Opens the tire pressure report query screen on ReportActivityBase and gives it this activity's
 * ReportQueryViewModel as its request. Records loaded into that model are passed to a
 * FunctionObserver wrapping a ReportActionHandler.
 */
package com.qc31.gd_gps.ui.main.report.psirpt

import androidx.activity.viewModels
import app.handlers.ReportActionHandler
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.web.FunctionObserver
import com.qc31.gd_gps.R
import report.binding.ReportQueryViewModel

class PsiRptActivity : ReportActivityBase(false) {
    val viewModel: ReportQueryViewModel by viewModels()

    override fun initViews() {
        super.initViews()
        // Observed with this activity as lifecycle owner, so delivery stops once it is destroyed.
        viewModel.records.observe(this, FunctionObserver(ReportActionHandler(this, 2), 4))
    }

    override fun getTitleRes(): Int = R.string.tire_pressure_report

    override fun provideViewModel(): ReportRequestBase = viewModel
}
