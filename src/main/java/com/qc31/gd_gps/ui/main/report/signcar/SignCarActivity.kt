package com.qc31.gd_gps.ui.main.report.signcar

import app.dispatch.CallbackDispatcher
import app.gradient.ViewModelLazy
import app.util2.AppUtils
import app.dalnobex.ObservableSubscriber
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.scheduler.Scheduler
import app.subject.EmptyPlaceholder
import app.util3.CommonUtilsKt
import com.qc31.gd_gps.R
import ui.signcar.SignCarActivityStore
import ui.signcar.SignCarViewModel

class SignCarActivity : ReportActivityBase(false) {

    companion object {

        const val defaultIndex = 0
    }


    private val viewModel: SignCarViewModel by ViewModelLazy(SignCarViewModel::class,
        SignCarActivityStore(this, 1),
        SignCarActivityStore(this, 0),
        SignCarActivityStore(this, 2))

    override fun initViews() {
        super.initViews()

        // The cast requires the result subject's current value to be an EmptyPlaceholder; any
        // other value throws ClassCastException here.
        val value = viewModel.resultSubject.value as EmptyPlaceholder
        ObservableSubscriber(CommonUtilsKt.createMapper(value, value),
            AppUtils.autoDisposable(scopeProvider).scope as Scheduler, 1)
            .subscribe(CallbackDispatcher(this, 16))
    }


    /**
     * Returns the same instance the delegate supplies, so the base class and this screen share one
     * view model.
     */
    override fun provideViewModel(): ReportRequestBase {
        return viewModel
    }

    override fun getTitleRes(): Int {
        return R.string.base_report_sign_car
    }
}
