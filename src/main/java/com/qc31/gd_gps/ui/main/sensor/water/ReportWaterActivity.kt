package com.qc31.gd_gps.ui.main.sensor.water

import androidx.activity.viewModels
import app.report.ReportActivityBase
import app.sensor.water.WaterInfoViewModel
import com.qc31.gd_gps.R

/**
 * Report content is rebuilt from publicLiveData rather than set up once.
 */
class ReportWaterActivity : ReportActivityBase(false) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val viewModel: WaterInfoViewModel by viewModels()

    override fun getTitleText(): Int = R.string.fuel_consumption_analysis_report

    override fun initViews() {
        super.initViews()
        // Tied to this activity's lifecycle, so createReport runs only while it is at least
        // started.
        viewModel.publicLiveData.observe(this) {
            createReport(it)
        }
    }
}
