/*
 * Shows one vehicle's fee summary for a chosen time range and opens a detail screen for a single
 * fee category. The car id comes from the activity-scoped CarMonitorViewModel; this fragment
 * copies it into ReportItemViewModel and calls handleTime. Results arrive on the view model's
 * subjects. feeDetailSub fills the summary rows, feeInfoSub starts FeeDetailActivity, and
 * freeEmptySub switches between the empty and content states. The hidden flag lives in the view
 * model, so the carId observer and onHiddenChanged agree on whether handleTime should run.
 */
package com.qc31.gd_gps.ui.main.carsingle.report

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import autodispose2.AutoDispose
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentReportFeeBinding
import com.qc31.gd_gps.databinding.IncludeDayChooseBinding
import com.qc31.gd_gps.databinding.IncludeFeeInfoBinding
import com.qc31.gd_gps.entity.report.FeeDetailEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.ui.main.report.fee.FeeDetailActivity
import com.qc31.gd_gps.utils.ToolsUtil

class CarReportFeeFragment : LazyFragment<FragmentReportFeeBinding>(FragmentReportFeeBinding::inflate) {

    /**
     * Scoped to the host activity, so the car selected on another screen of that activity is
     * shared here.
     */
    private val mActivityVM: CarMonitorViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built through the factory with the shared repository.
     */
    private val mViewModel:ReportItemViewModel by viewModels { ReportItemVMFactory.getInstance(
        ServiceHelper.instance.repository)}
    private lateinit var mDayChooseVB:IncludeDayChooseBinding
    private lateinit var mFeeInfoVB:IncludeFeeInfoBinding
    private lateinit var loadService: LoadService<*>
    /**
     * Holds the last fee row rendered. It stays null until a non-empty result arrives, so row taps
     * do nothing before then.
     */
    private var fee:FeeDetailEntity.Fee? = null

    override fun initView(view: View) {
        mDayChooseVB = IncludeDayChooseBinding.bind(binding.root)
        mFeeInfoVB = IncludeFeeInfoBinding.bind(binding.root)
        mViewModel.dataType = 4
        // Registers the fee container with LoadSir, so the empty callback and the content replace
        // each other inside that container only.
        loadService = LoadSir.getDefault().register(binding.flFeeContent)
    }

    override fun initData() {
        // A null or empty id only shows the empty state and leaves the view model's carId
        // unchanged. Otherwise the id is stored, and handleTime runs only while the fragment is
        // visible.
        mActivityVM.carId.observe(this,{
            if (it.isNullOrEmpty()) loadService.showCallback(EmptyCallback::class.java)
            else {
                mViewModel.carId = it
                if (!mViewModel.isHidden) mViewModel.handleTime()
            }
        })
        if (mViewModel.carId.isEmpty()){//还未选择车辆
            showToast(R.string.hint_toast_choose_car)
        }
        // Starts in the empty state, which stays until feeDetailSub or freeEmptySub calls
        // showSuccess.
        loadService.showCallback(EmptyCallback::class.java)
        handleViewModel()
    }

    private fun handleViewModel() {
        // The unit strings are resolved once and reused for every row below.
        val unitRmb = getString(R.string.unit_rmb)
        val unitRise = getString(R.string.unit_rise)
        // Only fees[0] is shown. An empty list switches to the empty state but keeps the previous
        // fee, so rows can still react to the old amounts. All subscriptions end with
        // scopeProvider.
        mViewModel.feeDetailSub.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it.fees.isNotEmpty()){
                loadService.showSuccess()
                it.fees[0].let {fee->
                    mFeeInfoVB.lrTvFeeAddOil.setRightText("${ToolsUtil.formatTo2F(fee.addOilFee)} $unitRmb")
                    mFeeInfoVB.lrTvFeeInsure.setRightText("${ToolsUtil.formatTo2F(fee.insureFee)} $unitRmb")
                    mFeeInfoVB.lrTvFeeTraffic.setRightText("${ToolsUtil.formatTo2F(fee.trafficFee)} $unitRmb")
                    mFeeInfoVB.lrTvFeeRepair.setRightText("${ToolsUtil.formatTo2F(fee.repairFee)} $unitRmb")
                    mFeeInfoVB.lrTvFeeYear.setRightText("${ToolsUtil.formatTo2F(fee.yearAdtFee)} $unitRmb")
                    mFeeInfoVB.lrTvFeeOther.setRightText("${ToolsUtil.formatTo2F(fee.otherFee)} $unitRmb")
                    mFeeInfoVB.lrTvAddOil.setRightText("${ToolsUtil.formatTo2F(fee.addOilCapacity)} $unitRise")
                    mFeeInfoVB.lrTvFeeTotal.setRightText("${ToolsUtil.formatTo2F(fee.totalFee)} $unitRmb")
                    // Kept so the click handlers in initEvent can check each category's amount
                    // before requesting details.
                    this.fee = fee
                }
            }else loadService.showCallback(EmptyCallback::class.java)
        }
        mViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(this::toastObserver)
        // feeType is read when each result arrives, not when the request was made, and it is
        // passed with the result as the "other" extra.
        mViewModel.feeInfoSub.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            requireContext().run {
                val intent = Intent(this,FeeDetailActivity::class.java)
                intent.putExtra("data",it)
                intent.putExtra("other",mViewModel.feeType)
                startActivity(intent)
            }
        }
        // true shows the empty state and false shows the content, independent of feeDetailSub.
        mViewModel.freeEmptySub.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it) loadService.showCallback(EmptyCallback::class.java)
            else loadService.showSuccess()
        }
    }

    override fun initEvent() {
        // Each range button sets timeType (1 to 4) before calling handleTime, so the request uses
        // the new range.
        mDayChooseVB.rdbReportYesterday.setOnClickListener {
            mViewModel.timeType = 1
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportToday.setOnClickListener {
            mViewModel.timeType = 2
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportThree.setOnClickListener {
            mViewModel.timeType = 3
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportWeek.setOnClickListener {
            mViewModel.timeType = 4
            mViewModel.handleTime()
        }
        // Clicks are throttled. If fee is null, nothing happens. An amount of zero or less, for
        // example addOilFee 0F, only shows a toast. Otherwise getFeeInfo receives this row's
        // category key, and its result comes back through feeInfoSub.
        mFeeInfoVB.lrTvFeeAddOil.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            fee?.let {
                if (it.addOilFee <= 0F) showToast(R.string.toast_no_fee)
                else mViewModel.getFeeInfo("FeeAddOil")
            }
        }
        mFeeInfoVB.lrTvFeeInsure.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            fee?.let {
                if (it.insureFee <= 0F) showToast(R.string.toast_no_fee)
                else mViewModel.getFeeInfo("FeeInsure")
            }
        }
        mFeeInfoVB.lrTvFeeTraffic.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            fee?.let {
                if (it.trafficFee <= 0F) showToast(R.string.toast_no_fee)
                else mViewModel.getFeeInfo("FeeTraffic")
            }
        }
        mFeeInfoVB.lrTvFeeRepair.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            fee?.let {
                if (it.repairFee <= 0F) showToast(R.string.toast_no_fee)
                else mViewModel.getFeeInfo("FeeRepair")
            }
        }
        mFeeInfoVB.lrTvFeeYear.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            fee?.let {
                if (it.yearAdtFee <= 0F) showToast(R.string.toast_no_fee)
                else mViewModel.getFeeInfo("FeeYearVrf")
            }
        }
        mFeeInfoVB.lrTvFeeOther.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            fee?.let {
                if (it.otherFee <= 0F) showToast(R.string.toast_no_fee)
                else mViewModel.getFeeInfo("FeeOther")
            }
        }
    }

    /**
     * Hiding sets the flag that stops the carId observer from calling handleTime. Showing the
     * fragment again clears the flag and calls handleTime, but only once a car has been chosen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden)mViewModel.isHidden = true
        else {
            mViewModel.isHidden = false
            if (mViewModel.carId.isNotEmpty())mViewModel.handleTime()
        }
    }


}
