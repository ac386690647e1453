/*
 * Shows an oil-usage report query screen where the user picks a vehicle, a start and end time and
 * an analog channel, then submits the query. mViewModel is also exposed as mBaseViewModel, so car
 * id, car name, the time fields and the isStart flag live in one view model shared by the
 * listeners, the date picker and the result callback. Clicking a time field sets isStart, and the
 * picker callback reads that flag to decide which field gets the chosen time. When the view model
 * emits oil data, the entity is stored in DataUtil and the detail screen is opened.
 */
package com.qc31.gd_gps.ui.main.report.oil

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import autodispose2.AutoDispose

import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.BaseSureActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityOilStatsBinding
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeRecyclerWrapBinding
import com.qc31.gd_gps.entity.report.AnalogCfgEntity
import com.qc31.gd_gps.ui.adapter.AnalogTypeAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.gd_gps.net.ServiceHelper

class OilStatsActivity : BaseSureActivity<ActivityOilStatsBinding>(ActivityOilStatsBinding::inflate) {
    private lateinit var mReportVB: IncludeChooseFastTimeBinding
    private lateinit var mRecyclerVB: IncludeRecyclerWrapBinding
    private lateinit var mChooseVB: IncludeChooseCarTimeBinding
    private val mTimeAdapter by lazy { ChooseTimeAdapter() }
    //时间选择器回调
    private val callback = object : CustomDatePicker.Callback {
        override fun onTimeSelected(timestamp: Long) {
            // A manually picked time no longer matches any preset range, so the preset grid gets
            // index -1 and is redrawn.
            mTimeAdapter.setIndex(-1)
            mTimeAdapter.notifyDataSetChanged()
            val fullTime = mBaseViewModel.isSimple.not()
            val time = DateFormatUtils.long2Str(timestamp, fullTime)
            if (mBaseViewModel.isStart) {
                mChooseVB.lrvStartTime.setRightText(time)
            } else {
                mChooseVB.lrvEndTime.setRightText(time)
            }
            //关闭时间选择器
            mDatePicker.dismiss()
        }
    }
    //时间选择器
    private val mDatePicker: CustomDatePicker by lazy {
        // The picker is created lazily on first show, so it uses the isSimple mode and current
        // time that hold at that moment. Its range runs from a fixed start up to nowTimeFormat(),
        // and precise time is allowed only when isSimple is false.
        val fullTime = mBaseViewModel.isSimple.not()
        CustomDatePicker(
            this,
            callback,
            "2000-01-01 00:00",
            mBaseViewModel.nowTimeFormat(),
            fullTime
        ).apply { setCanShowPreciseTime(fullTime) }
    }
    /**
     * Lists the analog channels from the view model's config; the description is the common oil
     * label.
     */
    private val mAdapter by lazy { AnalogTypeAdapter(description = getString(R.string.desc_com_oil)) }
    private val mViewModel: OilStatsViewModel by viewModels { OilStatsVMFactory.getInstance(ServiceHelper.instance.repository) }
    private fun initIntent(){
        // With no carId extra, the method returns early and the car row stays enabled so the user
        // can choose a car. When a car is passed in, the row is filled and locked.
        val carId = intent.getStringExtra("carId") ?: return
        val plate = intent.getStringExtra("plate") ?: ""
        mBaseViewModel.carId = carId
        mBaseViewModel.carName = plate
        mChooseVB.lrvChooseCar.setRightText(plate)
        mChooseVB.lrvChooseCar.isEnabled = false
    }

    override fun setListener() {
        //选择车辆
        mChooseVB.lrvChooseCar.rightClick().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            val context: Context = this@OilStatsActivity
            if (context !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
            // Request code 1001 is the value onActivityResult checks to recognise the car
            // chooser's reply.
            context.startActivityForResult(Intent(context, ChooseCarActivity::class.java), 1001)
        }
        mChooseVB.lrvStartTime.rightClick().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            // isStart must be set before show(), because the shared picker callback reads it to
            // choose the target field.
            mBaseViewModel.isStart = true
            mDatePicker.show(mChooseVB.lrvStartTime.rightText)
        }
        mChooseVB.lrvEndTime.rightClick().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mBaseViewModel.isStart = false
            mDatePicker.show(mChooseVB.lrvEndTime.rightText)
        }
        mSureVB.tvSure.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (ToolsUtil.isFastClick()) return@subscribe
            val start = mChooseVB.lrvStartTime.rightText
            val end = mChooseVB.lrvEndTime.rightText
            // The displayed start and end texts are handed to the view model, which validates
            // them; no request is made here directly.
            mBaseViewModel.isParamOk(start, end)
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.setIndex(position)
            mAdapter.notifyDataSetChanged()
            // Each list item is cast to CfgInfoEntity, and its mnIndex becomes the channel used
            // for the query.
            mViewModel.setMnIndex((mAdapter.data[position] as AnalogCfgEntity.CfgInfoEntity).mnIndex)
        }
        binding.flSwitchOil.setOnClickListener {
            // Toggles filter0 and mirrors the new value in the switch icon's selected state, so
            // the UI and the view model stay in step.
            mViewModel.filter0 = mViewModel.filter0.not()
            binding.ivSwitchOil.isSelected = mViewModel.filter0
        }
    }

    /**
     * The same object as mViewModel, typed as the base report view model so the shared time and
     * car logic can be used.
     */
    val mBaseViewModel: BaseReportViewModel
        get() = mViewModel


    val titleId: Int
        get() = R.string.title_report_oil

    override fun initView() {
        super.initView()
        // All three include bindings bind to the same root, because their views are part of this
        // activity's layout.
        mReportVB = IncludeChooseFastTimeBinding.bind(binding.root)
        mRecyclerVB = IncludeRecyclerWrapBinding.bind(binding.root)
        mChooseVB = IncludeChooseCarTimeBinding.bind(binding.root)
        if (titleId != 0) ToolbarHelper.setToolbar(this, titleId)
        mBaseViewModel.toastObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe(this::toastObserver)
        //设置table的recyclerview和处理
        mRecyclerVB.recyclerWrap.layoutManager = GridLayoutManager(this, 4)
        mRecyclerVB.recyclerWrap.adapter = mTimeAdapter.apply {
            // Preset time ranges come from the view model; tapping one highlights it and lets
            // chooseTime(position) push new start and end values through startObserve and
            // endObserve.
            setNewInstance(mBaseViewModel.timeList)
            setOnItemClickListener { _, _, position ->
                setIndex(position)
                notifyDataSetChanged()
                //选择时间
                mBaseViewModel.chooseTime(position)

            }
        }
        //开始时间
        mBaseViewModel.startObserve().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mChooseVB.lrvStartTime.rightText = it }
        //结束时间
        mBaseViewModel.endObserve().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mChooseVB.lrvEndTime.rightText = it }
        // Runs after the bindings and observers are in place, because it writes to mChooseVB and
        // the view model.
        initIntent()
        binding.analogRecycler.layoutManager = GridLayoutManager(this, 2)
        binding.analogRecycler.adapter = mAdapter
        //获取模拟量配置
        mViewModel.configObserver().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mAdapter.setList(it.list) }
        //油量数据，跳转详情
        mViewModel.dataObserver().to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The detail entity is passed through DataUtil instead of the intent; only the car
                // name goes as the title extra.
                DataUtil.oilDetailEntity = it
                Intent(this, OilStatsInfoActivity::class.java).apply {
                    putExtra("title",mViewModel.carName)
                }.run { startActivity(this) }}

    }
    //车辆选择回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                mChooseVB.lrvChooseCar.setRightText(data.getStringExtra("carName") ?: "")
                // A missing extra falls back to an empty string for both the name and the id.
                mBaseViewModel.carName = data.getStringExtra("carName") ?: ""
                mBaseViewModel.carId = data.getStringExtra("carId") ?: ""
            }
            //将adapter数据清空
            mAdapter.setIndex(0)
            mAdapter.setList(null)
            mAdapter.notifyDataSetChanged()
            //请求模拟量配置
            mViewModel.getMnConfig()
        }
    }



}
