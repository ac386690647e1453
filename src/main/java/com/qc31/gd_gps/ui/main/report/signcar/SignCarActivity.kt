/*
 * Vehicle sign-in report screen on ReportActivityBase. It supplies the title and a
 * SignCarViewModel, which it obtains with this activity's own store, factory and creation extras.
 * After the base setup it subscribes to the view model's emptyPlaceholder on the activity's
 * auto-dispose scope.
 */
package com.qc31.gd_gps.ui.main.report.signcar

import app.dispatch.CallbackDispatcher
import androidx.lifecycle.ViewModelLazy
import app.util2.AppUtils
import app.rx.ScopedObservable as ObservableSubscriber
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.subject.EmptyPlaceholder
import app.util3.createMapper
import com.qc31.gd_gps.R
import app.report.signcar.SignCarViewModel
class SignCarActivity : ReportActivityBase(false) {

    companion object {

        const val defaultIndex = 0
    }


    val viewModel: SignCarViewModel by ViewModelLazy(SignCarViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    override fun initViews() {
        super.initViews()

        // The placeholder is read once and passed as both arguments of createMapper.
        val value = viewModel.emptyPlaceholder
        ObservableSubscriber(createMapper(value, value),
            AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(CallbackDispatcher(this, 16))
    }


    override fun provideViewModel(): ReportRequestBase {
        return viewModel
    }

    override fun getTitleRes(): Int {
        return R.string.base_report_sign_car
    }
}
