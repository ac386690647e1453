package com.qc31.gd_gps.ui.main.report.fee

import android.content.Intent
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.fee.FeesViewModelSupplier
import app.fee.ReportFragment
import app.report.ReportActivityBase
import app.report.ReportRequestBase
import app.rx.ScopedObservable
import app.subject.EmptyPlaceholder
import app.util2.AppUtils
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.Fees
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Fee report (menu 206): a car and a time range are queried, and its fees by type open in
 * FeeInfoActivity.
 */
class FeesActivity : ReportActivityBase(false) {

    @Suppress("UNCHECKED_CAST")
    val viewModel: Lazy<ReportFragment> = ViewModelLazy(
        ReportFragment::class,
        FeesViewModelSupplier(this, 1) as () -> ViewModelStore,
        FeesViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        FeesViewModelSupplier(this, 2) as () -> CreationExtras
    )

    override fun provideViewModel(): ReportRequestBase = viewModel.value

    override fun getTitleRes(): Int = R.string.title_report_fee

    override fun initViews() {
        super.initViews()
        @Suppress("UNCHECKED_CAST")
        val fees = (viewModel.value.lazyDelegate.value as EmptyPlaceholder<Any>).observeOn(AndroidSchedulers.mainThread())
        ScopedObservable(fees, AppUtils.autoDisposable(scopeProvider).scope, 1).subscribe { openFeeInfo(it as Fees) }
    }

    /** Opens the fees of the queried car and range by type. */
    fun openFeeInfo(fees: Fees) {
        val intent = Intent(this, FeeInfoActivity::class.java)
        intent.putExtra("title", viewModel.value.title)
        intent.putExtra("carId", viewModel.value.carId)
        intent.putExtra("startTime", (mChooseVB.firstView as LeftRightTextView).getRightText())
        intent.putExtra("other", (mChooseVB.secondView as LeftRightTextView).getRightText())
        intent.putExtra("data", fees)
        startActivity(intent)
    }
}
