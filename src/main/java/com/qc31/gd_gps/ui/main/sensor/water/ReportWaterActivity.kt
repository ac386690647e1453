package com.qc31.gd_gps.ui.main.sensor.water

import androidx.lifecycle.ViewModelLazy
import app.choose.WaterInfoOpener
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.sensor.water.WaterInfoViewModel
import com.qc31.gd_gps.R

/**
 * Each result opens WaterInfoActivity (CallbackHandler 24).
 */
class ReportWaterActivity : ReportActivityBase(false) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel = ViewModelLazy(WaterInfoViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun provideViewModel(): ReportRequestBase = viewModel.value

    override fun getTitleRes(): Int = R.string.fuel_consumption_analysis_report

    override fun initViews() {
        super.initViews()
        // Tied to this activity's lifecycle, so the result screen opens only while it is at least
        // started.
        viewModel.value.publicLiveData.observe(this) {
            WaterInfoOpener(this).invoke(it)
        }
    }
}
