package com.qc31.gd_gps.ui.main.report.flow

import android.content.Intent
import androidx.activity.viewModels
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import autodispose2.AutoDispose
import com.qc31.gd_gps.R

/** Traffic flow report (menu 217): one car and a time range; the result opens [FlowStatsInfoActivity]. */
class FlowStatsActivity : ReportActivityBase(false) {

    val viewModel by viewModels<FlowStatsViewModel>()

    override fun initViews() {
        super.initViews()
        viewModel.service.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            startActivity(Intent(this, FlowStatsInfoActivity::class.java).putExtra("title", viewModel.title).putExtra("data", it))
        }
    }

    override fun provideViewModel(): ReportRequestBase = viewModel

    override fun getTitleRes(): Int = R.string.title_report_flow
}
