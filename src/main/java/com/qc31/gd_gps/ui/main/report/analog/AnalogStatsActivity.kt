/*
 * Shows a screen where the user picks a car, a time range and an analog channel, runs a query, and
 * opens a detail screen with the result. The activity binds three included layouts onto its root
 * view. It forwards the car, time and channel choices into AnalogStatsViewModel, which it also
 * exposes as a BaseReportViewModel, and mirrors the view model's start and end time streams into
 * the time rows. Channel configuration arrives through configObserver and fills a two-column
 * adapter. Each result on dataObserver is stored through DataUtil and then launches
 * AnalogDetailActivity.
 */
package com.qc31.gd_gps.ui.main.report.analog

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose.autoDisposable
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.BaseSureActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityAnalogStatsBinding
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeRecyclerWrapBinding
import com.qc31.gd_gps.entity.report.AnalogCfgEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.AnalogTypeAdapter
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * Description：模拟量页面
 */
open class AnalogStatsActivity(private val analogCode: String, analogId: Int) :
  BaseSureActivity<ActivityAnalogStatsBinding>(ActivityAnalogStatsBinding::inflate) {
  /**
   * The adapter title is the string resource for analogId, resolved lazily so that getString runs
   * only once the activity is in use.
   */
  private val mAdapter by lazy { AnalogTypeAdapter(title = this@AnalogStatsActivity.getString(analogId)) }
  private val mViewModel: AnalogStatsViewModel by viewModels {
    AnalogStatsVMFactory.getInstance(ServiceHelper.instance.repository)
  }

  //时间
  private val mTimeAdapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }
  /**
   * This is the same view model instance typed as the base report view model, so the shared car
   * and time calls and the analog-specific calls all reach one object.
   */
  val mBaseViewModel: BaseReportViewModel get() = mViewModel
  private lateinit var mChooseVB: IncludeChooseCarTimeBinding
  private lateinit var mReportVB: IncludeChooseFastTimeBinding
  private lateinit var mRecyclerVB: IncludeRecyclerWrapBinding

  override fun getTitleId() = R.string.title_report_oil
  override fun initView() {
    super.initView()
    // All three bindings bind the same root view, so each one finds its views inside layouts
    // included in ActivityAnalogStatsBinding.
    mReportVB = IncludeChooseFastTimeBinding.bind(binding.root)
    mRecyclerVB = IncludeRecyclerWrapBinding.bind(binding.root)
    mChooseVB = IncludeChooseCarTimeBinding.bind(binding.root)
    //设置标题
    if (titleId != 0) ToolbarHelper.setToolbar(this, titleId)
    //观察提示语
    mBaseViewModel.toastObserver().to(autoDisposable(scopeProvider)).subscribe(this@AnalogStatsActivity::toastObserver)

    //初始化汽车时间
    mRecyclerVB.recyclerWrap.layoutManager = GridLayoutManager(this, 4)
    // This is a four-column grid of preset time ranges. Tapping one stores its index for the
    // highlight, redraws the grid and lets the view model choose the range, which comes back
    // through startObserve and endObserve.
    mRecyclerVB.recyclerWrap.adapter = mTimeAdapter.apply {
      setNewInstance(mBaseViewModel.getTimeList())
      setOnItemClickListener { _, _, position ->
        index = position
        notifyDataSetChanged()
        mBaseViewModel.chooseTime(position)
      }
    }
    //监听时间改变
    mBaseViewModel.startObserve().to(autoDisposable(scopeProvider)).subscribe { mChooseVB.lrvStartTime.setRightText(it) }
    mBaseViewModel.endObserve().to(autoDisposable(scopeProvider)).subscribe { mChooseVB.lrvEndTime.setRightText(it) }

    //初始化传递过来的数据
    initIntent()
    // analogCode is assigned after initIntent, so the view model holds both the car and the code
    // before any query can run.
    mViewModel.analogCode = analogCode

    //初始化模拟量类型列表
    binding.analogRecycler.layoutManager = GridLayoutManager(this, 2)
    binding.analogRecycler.adapter = mAdapter
    mViewModel.configObserver().to(autoDisposable(scopeProvider)).subscribe {
      //设置模拟量类型列表
      mAdapter.setList(it.list)
    }

    //跳转到详情
    mViewModel.dataObserver().to(autoDisposable(scopeProvider)).subscribe {
      //设置模拟量数据类型对象
      DataUtil.setAnalogEntity(it)
      val goIntent = Intent(this, AnalogDetailActivity::class.java)
      //标题（车牌号）
      goIntent.putExtra("title", mViewModel.getCarName())
      //模拟量编码
      goIntent.putExtra("other", analogCode)
      startActivity(goIntent)
    }
  }

  /**
   * Description：初始化传递过来的数据
   */
  private fun initIntent() {
    // Without a carId extra the method returns early and the car row stays selectable. With one,
    // the plate (empty if absent) is shown and the row is disabled, fixing the car for this
    // screen.
    val carId = intent.getStringExtra("carId") ?: return
    val carName = intent.getStringExtra("plate") ?: ""
    mBaseViewModel.setCarId(carId)
    mBaseViewModel.setCarName(carName)
    mChooseVB.lrvChooseCar.setRightText(carName)
    mChooseVB.lrvChooseCar.isEnabled = false
  }

  override fun setListener() {
    //点击选择汽车
    mChooseVB.lrvChooseCar.rightClick().to(autoDisposable(scopeProvider)).subscribe {
      //带回结果跳转
      val context: Context = this
      if (context !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
      // Request code 1001 is the code that onActivityResult checks for.
      context.startActivityForResult(Intent(context, ChooseCarActivity::class.java), 1001)
    }

    //点击选择时间
    mChooseVB.lrvStartTime.rightClick().to(autoDisposable(scopeProvider)).subscribe {
      // setStart records which row opened the picker, so the shared callback knows which row to
      // fill.
      mBaseViewModel.setStart(true)
      mDatePicker.show(mChooseVB.lrvStartTime.getRightText())
    }
    mChooseVB.lrvEndTime.rightClick().to(autoDisposable(scopeProvider)).subscribe {
      mBaseViewModel.setStart(false)
      mDatePicker.show(mChooseVB.lrvEndTime.getRightText())
    }

    //点击查询
    mSureVB.tvSure.queryThrottle().to(autoDisposable(scopeProvider)).subscribe { if (ToolsUtil.isFastClick()) return@subscribe
      // The query takes the times from the rows' displayed text, after the throttle and the
      // fast-click guard, and hands validation and the request to isParamOk.
      val startTime = mChooseVB.lrvStartTime.getRightText()
      val endTime = mChooseVB.lrvEndTime.getRightText()
      mBaseViewModel.isParamOk(startTime,endTime)

    }

    //点击查看某一种类型的模拟量
    mAdapter.setOnItemClickListener { _, _, position ->
      //设置选中下标并且刷新
      mAdapter.index = position
      // Tapping a channel only moves the highlight and stores that entry's mnIndex in the view
      // model; no request is sent here.
      mAdapter.notifyDataSetChanged()
      //记录点位索引
      mViewModel.mnIndex= (mAdapter.data[position] as AnalogCfgEntity.CfgInfoEntity).mnIndex
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only a successful 1001 result is handled. Missing extras become empty strings, and a null
    // data intent still clears the list and refetches the config for the current car.
    if (requestCode == 1001 && resultCode == RESULT_OK) {
      if (data != null) {
        val carId = data.getStringExtra("carId") ?: ""
        val carName = data.getStringExtra("carName") ?: ""
        mChooseVB.lrvChooseCar.setRightText(carName)
        mBaseViewModel.setCarName(carName)
        mBaseViewModel.setCarId(carId)
      }
      //请求数据清空数据
      mAdapter.index = 0
      // The selection resets to the first position and the list empties before the new car's
      // configuration arrives.
      mAdapter.setList(null)
      mAdapter.notifyDataSetChanged()

      //选择完车子在获取当前车辆的模拟量配置
      mViewModel.getMnConfig()
    }
  }

  /**
   * Description：系统时间选择器
   */
  private val mDatePicker: CustomDatePicker by lazy {
    // The picker's range runs from the fixed start date up to the view model's current time. When
    // isSimple is false it shows precise time, which matches the format the callback writes.
    CustomDatePicker(this, callback, "2000-01-01 00:00", mBaseViewModel.nowTimeFormat(), !mBaseViewModel.isSimple()).apply {
      setCanShowPreciseTime(!mBaseViewModel.isSimple())
    }
  }

  private val callback: CustomDatePicker.Callback = object : CustomDatePicker.Callback {
    override fun onTimeSelected(timestamp: Long) {
      //如果从时间选择器里面选择则时间就取消选择
      mTimeAdapter.index = -1
      // Picking a custom time clears the preset highlight (index -1), then writes the formatted
      // time into the start or end row according to isStart.
      mTimeAdapter.notifyDataSetChanged()

      val timeStr = DateFormatUtils.long2Str(timestamp, !mBaseViewModel.isSimple())
      if (mBaseViewModel.isStart()) mChooseVB.lrvStartTime.setRightText(timeStr)
      else mChooseVB.lrvEndTime.setRightText(timeStr)
      mDatePicker.dismiss()
    }
  }
}
