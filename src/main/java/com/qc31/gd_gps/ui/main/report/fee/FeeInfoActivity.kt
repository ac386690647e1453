package com.qc31.gd_gps.ui.main.report.fee

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.base.ToolbarActivity
import app.binding3.ActivityFeeInfoBinding
import app.di.ViewUtils
import app.fee.FeeInfoClickListener
import app.fee.FeeInfoConsumer
import app.fee.FeeInfoInflater
import app.fee.FeeInfoViewModelSupplier
import app.fee.FeeViewModel
import autodispose2.autoDispose
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.IncludeFeeInfoBinding
import com.qc31.gd_gps.entity.FeeInfo
import com.qc31.gd_gps.entity.Fees
import com.qc31.gd_gps.utils.ToolsUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * One car's fees in the queried range (FeesActivity opens it): the totals by type, the total per
 * period as a bar chart; tapping a type opens its records (FeeDetailActivity).
 */
class FeeInfoActivity : ToolbarActivity<ActivityFeeInfoBinding>(FeeInfoInflater) {

    @Suppress("UNCHECKED_CAST")
    val viewModel: FeeViewModel by ViewModelLazy(
        FeeViewModel::class,
        FeeInfoViewModelSupplier(this, 1) as () -> ViewModelStore,
        FeeInfoViewModelSupplier(this, 0) as () -> ViewModelProvider.Factory,
        FeeInfoViewModelSupplier(this, 2) as () -> CreationExtras
    )

    /** The summed fees of the range; null until the screen has its data. */
    var feeInfo: FeeInfo? = null

    lateinit var feeInfoVB: IncludeFeeInfoBinding

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("title") ?: getString(R.string.title_report_fee))
        viewModel.carId = intent.getStringExtra("carId").orEmpty()
        viewModel.startTime = intent.getStringExtra("startTime").orEmpty()
        viewModel.endTime = intent.getStringExtra("other").orEmpty()
        feeInfoVB = IncludeFeeInfoBinding.bind(binding.root)
        val fees = intent.getParcelableExtra<Fees>("data")?.fees ?: arrayListOf()
        if (fees.isEmpty()) return
        val sum = fees.reduce { a, b ->
            FeeInfo(
                a.addOilCapacity + b.addOilCapacity, a.addOilFee + b.addOilFee, a.carId,
                a.chargeFee + b.chargeFee, "", a.insureFee + b.insureFee, a.mile + b.mile,
                a.mileOil + b.mileOil, a.otherFee + b.otherFee, a.repairFee + b.repairFee,
                a.totalFee + b.totalFee, a.trafficFee + b.trafficFee, a.yearAdtFee + b.yearAdtFee
            )
        }
        feeInfo = sum
        val rmb = getString(R.string.unit_rmb)
        feeInfoVB.lrTvFeeAddOil.setRightText("${ToolsUtil.formatTo2F(sum.addOilFee)} $rmb")
        feeInfoVB.lrTvFeeInsure.setRightText("${ToolsUtil.formatTo2F(sum.insureFee)} $rmb")
        feeInfoVB.lrTvFeeTraffic.setRightText("${ToolsUtil.formatTo2F(sum.trafficFee)} $rmb")
        feeInfoVB.lrTvFeeRepair.setRightText("${ToolsUtil.formatTo2F(sum.repairFee)} $rmb")
        feeInfoVB.lrTvFeeYear.setRightText("${ToolsUtil.formatTo2F(sum.yearAdtFee)} $rmb")
        feeInfoVB.lrTvFeeOther.setRightText("${ToolsUtil.formatTo2F(sum.otherFee)} $rmb")
        feeInfoVB.lrTvAddOil.setRightText("${ToolsUtil.formatTo2F(sum.addOilCapacity)} ${getString(R.string.unit_rise)}")
        feeInfoVB.lrTvFeeTotal.setRightText("${ToolsUtil.formatTo2F(sum.totalFee)} $rmb")
        // One bar per period of the range, its total fee.
        val entries = fees.mapIndexed { index, info -> BarEntry(index.toFloat(), info.totalFee.toFloat()) }
        binding.chart.setData(BarData(BarDataSet(entries, getString(R.string.title_report_fee))))
        binding.chart.invalidate()
    }

    override fun initData() {
        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider).subscribe(FeeInfoConsumer(this, 0))
        viewModel.feeResult.value.observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider).subscribe(FeeInfoConsumer(this, 1))
        ViewUtils.onClick(feeInfoVB.lrTvFeeAddOil, FeeInfoClickListener(this, 0))
        ViewUtils.onClick(feeInfoVB.lrTvFeeInsure, FeeInfoClickListener(this, 1))
        ViewUtils.onClick(feeInfoVB.lrTvFeeTraffic, FeeInfoClickListener(this, 2))
        ViewUtils.onClick(feeInfoVB.lrTvFeeRepair, FeeInfoClickListener(this, 3))
        ViewUtils.onClick(feeInfoVB.lrTvFeeYear, FeeInfoClickListener(this, 4))
        ViewUtils.onClick(feeInfoVB.lrTvFeeOther, FeeInfoClickListener(this, 5))
    }
}
