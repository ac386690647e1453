/*
 * Driving-state report screen built on ReportActivityBase. It names the title resource and hands a
 * CarRunStateLoader to the base through provideViewModel; the loader is created lazily on first
 * use of viewModel. After the base setup, initViews subscribes to the loader's cache value on this
 * activity's auto-dispose scope.
 */
package com.qc31.gd_gps.ui.main.report.runstate

import app.dispatch.CallbackDispatcher
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.util2.AppUtils
import app.rx.ScopedObservable as ObservableSubscriber
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.subject.EmptyPlaceholder
import app.util3.createMapper
import com.qc31.gd_gps.R
import ui.runstate.CarRunStateLoader
import ui.runstate.RunStateActivityStore

/**
 * describe : 行驶状态报表
 *
 */
class RunStateActivity : ReportActivityBase(false) {

    companion object {

        const val defaultIndex = 0
    }


    /**
     * ViewModelLazy takes store, factory and extras producers in that order, and the casts bind
     * RunStateActivityStore selectors 1, 0 and 2 to those three slots.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: CarRunStateLoader by ViewModelLazy(CarRunStateLoader::class,
        RunStateActivityStore(this, 1) as () -> ViewModelStore,
        RunStateActivityStore(this, 0) as () -> ViewModelProvider.Factory,
        RunStateActivityStore(this, 2) as () -> CreationExtras)

    override fun initViews() {
        super.initViews()

        // The cache value is read once here and used as both arguments of createMapper.
        val value = viewModel.cache.value as EmptyPlaceholder<Any>
        ObservableSubscriber(createMapper(value, value),
            AppUtils.autoDisposable(scopeProvider).scope, 1)
            .subscribe(CallbackDispatcher(this, 11))
    }


    override fun provideViewModel(): ReportRequestBase {
        return viewModel
    }

    override fun getTitleRes(): Int {
        return R.string.base_report_run
    }
}
