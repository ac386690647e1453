/*
 * Driver sign-in report screen on ReportActivityBase. It adds a driver row to the base's choose
 * rows and opens a driver picker from that row's right side; the picker result comes back through
 * resultLauncher2 and SignDriverResultCallback. Its request object is a HistoryTrackViewModel held
 * as a ViewModelLazy, so every use goes through viewModel.value.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import app.choose.DriverPickOpener
import app.dispatch.CallbackDispatcher
import androidx.lifecycle.ViewModelLazy
import app.util2.AppUtils
import app.locale.ResultCallbackAdapter
import app.rx.ScopedObservable as ObservableSubscriber
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.subject.EmptyPlaceholder
import app.ui.factory.HistoryTrackViewModel
import app.binding.MultiLayoutBinding
import app.util3.createMapper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

import androidx.activity.result.contract.ActivityResultContracts
/**
 * 人员签到、车辆及驾驶员关联详情
 *
 */
class SignDriverActivity : ReportActivityBase(false) {

    companion object {
        const val defaultIndex = 0
    }


    /**
     * Declared without by, so this holds the Lazy itself; the view model is created on the first
     * .value read.
     */
    val viewModel = ViewModelLazy(HistoryTrackViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    /** The car/driver/time rows, under the name the result handlers use. */
    val chooseVB: MultiLayoutBinding get() = mChooseVB

    /**
     * Registered in a property initializer because androidx requires registerForActivityResult to
     * be called before the activity is started.
     */
    val resultLauncher2 = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(app.dispatch.SignDriverResultCallback(this), 1))

    override fun initData() {
        super.initData()
        chooseVB.run {
            // 选择司机
            (innerBinding as LeftRightTextView).setOnRightClickListener(DriverPickOpener(this@SignDriverActivity))
        }
    }

    override fun initViews() {
        super.initViews()

        // The row's label and hint are set here, while its click listener is attached in initData.
        chooseVB.run {
            (innerBinding as LeftRightTextView).setLeftTitle(R.string.base_driverName)
            (innerBinding as LeftRightTextView).setRightHint(getString(R.string.base_choose_driver))
        }

        // The view model's own viewModel property is read once and passed as both createMapper
        // arguments.
        val value = viewModel.value.viewModel as EmptyPlaceholder<Any>
        ObservableSubscriber(createMapper(value, value),
            AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(CallbackDispatcher(this, 20))
    }


    override fun provideViewModel(): ReportRequestBase {
        return viewModel.value
    }

    override fun getTitleRes(): Int {
        return R.string.base_report_sign_driver
    }
}
