/*
 * Base screen for report pages, where the user picks a vehicle and a start/end time and then
 * confirms so the view model can validate and query. The quick-range items in a 4-column grid call
 * chooseTime on the view model, and its start/end streams write the resulting times into the two
 * time rows. A manual date pick clears the grid highlight instead. The vehicle is either fixed by
 * the launching intent or returned from ChooseCarActivity under request code 1001. mChooseVB is
 * only bound in initView, so anything touching it must run after that.
 */
package com.qc31.gd_gps.ui.main.report

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.BaseSureActivity
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityReportCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * 说明：报表通用页面封装
 */
abstract class BaseReportActivity : BaseSureActivity<ActivityReportCarTimeBinding>(
    ActivityReportCarTimeBinding::inflate) {
    abstract val mBaseViewModel:BaseReportViewModel
    lateinit var mChooseVB:IncludeChooseCarTimeBinding
    private lateinit var mReportVB:IncludeChooseFastTimeBinding
    abstract val titleId:Int
    private val mAdapter by lazy { ChooseTimeAdapter() }
    /**
     * The picker's range runs from 2000-01-01 00:00 up to the view model's current time, and
     * precise time is offered only when isSimple is false.
     */
    private val mDatePicker:CustomDatePicker by lazy {
        CustomDatePicker(this,type,"2000-01-01 00:00",
            mBaseViewModel.nowTimeFormat(),!mBaseViewModel.isSimple).apply {
            setCanShowPreciseTime(!mBaseViewModel.isSimple)
        }
    }
    /**
     * The one picker serves both rows, so isStart decides which row receives the picked text. The
     * time is formatted with the same isSimple rule the picker uses.
     */
    private val type = object : CustomDatePicker.Callback{
        override fun onTimeSelected(timestamp: Long) {
            // Setting the index to -1 removes the grid highlight, because a hand-picked time no
            // longer matches any quick range.
            mAdapter.index = -1
            mAdapter.notifyDataSetChanged()
            val time = DateFormatUtils.long2Str(timestamp,!mBaseViewModel.isSimple)
            if (mBaseViewModel.isStart) mChooseVB.lrvStartTime.rightText=time else mChooseVB.lrvEndTime.rightText=time
            mDatePicker.dismiss()
        }
    }

    override fun initView() {
        super.initView()
        mReportVB= IncludeChooseFastTimeBinding.bind(binding.root)
        mChooseVB= IncludeChooseCarTimeBinding.bind(binding.root)
        MLog.e("打印标题  $titleId")
        // A titleId of 0 means the subclass supplies no toolbar title, so the toolbar setup is
        // skipped.
        if (titleId != 0) ToolbarHelper.setToolbar(this,titleId)
        mBaseViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe(::toastObserver)
        mReportVB.recyclerWrap.layoutManager=GridLayoutManager(this,4)
        mReportVB.recyclerWrap.adapter= mAdapter.apply {
            // Each timeList entry is copied into a new ChooseTime for the adapter.
            setNewInstance(mBaseViewModel.timeList.map { ChooseTime(it.timeNameId, it.timeType, it.timeNum) }.toMutableList())
            setOnItemClickListener { adapter, view, position ->
                mAdapter.index = position
                mAdapter.notifyDataSetChanged()
                // The view model computes the range, and it reaches the rows through startObserve
                // and endObserve below.
                mBaseViewModel.chooseTime(position)
            }
        }
        mBaseViewModel.startObserve().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mChooseVB.lrvStartTime.rightText=it
        }
        mBaseViewModel.endObserve().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mChooseVB.lrvEndTime.rightText=it
        }
        initIntent()
    }

    /**
     * With no carId extra this returns and the car row stays selectable. With one, the car is
     * fixed and the row is disabled. A missing plate shows as an empty name.
     */
    private fun initIntent() {
        val carId = intent.getStringExtra("carId") ?: return
        val plate = intent.getStringExtra("plate") ?: ""
        mBaseViewModel.apply {
            this.carId = carId
            carName = plate
            mChooseVB.lrvChooseCar.rightText=carName
            mChooseVB.lrvChooseCar.isEnabled=false
        }
    }

    override fun setListener() {
        mChooseVB.lrvChooseCar.rightClick().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            val context: Context = this
            if (context !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
            context.startActivityForResult(Intent(context, ChooseCarActivity::class.java), 1001)
        }
        mChooseVB.lrvStartTime.rightClick().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            // isStart must be set before show so the shared callback fills the right row. The
            // picker opens at that row's current text.
            mBaseViewModel.isStart=true
            mDatePicker.show(mChooseVB.lrvStartTime.rightText)
        }
        mChooseVB.lrvEndTime.rightClick().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mBaseViewModel.isStart=false
            mDatePicker.show(mChooseVB.lrvEndTime.rightText)
        }

        // Taps pass both queryThrottle and the isFastClick check before the row texts go to
        // isParamOk, which does all validation and the request.
        mSureVB.tvSure.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (ToolsUtil.isFastClick()) return@subscribe
            val start = mChooseVB.lrvStartTime.rightText
            val end = mChooseVB.lrvEndTime.rightText
            mBaseViewModel.isParamOk(start,end)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1001 is used. Missing extras become empty strings, and
        // an empty carId later makes isParamOk show the toast instead of querying.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            data?.let {
                val carId = it.getStringExtra("carId")?:""
                val carName = it.getStringExtra("carName")?:""
                mChooseVB.lrvChooseCar.rightText=carName
                mBaseViewModel.carName=carName
                mBaseViewModel.carId=carId
            }
        }
    }
}
