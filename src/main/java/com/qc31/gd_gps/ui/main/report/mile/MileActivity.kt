/*
 * Shows the mileage report screen. Its own view model is handed to the report base class as the
 * request object. After the base views are built, the view model's mileage live data is wrapped in
 * an observable and subscribed with a result consumer, bound to this activity's scope provider so
 * the subscription follows its lifecycle.
 */
package com.qc31.gd_gps.ui.main.report.mile

import androidx.activity.viewModels
import app.util2.AppUtils
import com.qc31.gd_gps.R
import report.mile.MileViewModel
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.ui.report.ResultConsumer
import app.rx.ScopedObservable as ObservableSubscriber
import app.util3.createMapper

class MileActivity : ReportActivityBase(false) {

    private val mileViewModel by viewModels<MileViewModel>()

    override fun getTitleRes() = R.string.mileage_report

    override fun initViews() {
        super.initViews()
        // The same live data instance goes in as both arguments of createMapper.
        val value = mileViewModel.mileLiveData
        val observable = createMapper(value, value)
        val converter = AppUtils.bindScope(scopeProvider)
        ObservableSubscriber(observable, converter.scope, 1)
            .subscribe(ResultConsumer(this, 11))
    }

    /**
     * Returns the same view model instance whose live data initViews subscribes to, so requests
     * and results go through one object.
     */
    override fun provideViewModel(): ReportRequestBase {
        return mileViewModel
    }
}
