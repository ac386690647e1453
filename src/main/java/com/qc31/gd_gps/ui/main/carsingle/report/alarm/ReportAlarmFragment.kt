/*
 * Shows one vehicle's alarm report, in either normal or ADAS mode, and lets the user set a speed
 * threshold, a duration threshold and the alarm types before querying a time range. The car comes
 * from the activity-wide CarMonitorViewModel; queries run through ReportAlarmViewModel.handleTime
 * and come back on alarmSub, which fills a per-alarm summary list. Saved conditions live in the
 * ReportSetModel singleton, keyed by the isAdas flag. Queries are skipped while the fragment is
 * hidden, and the fragment re-queries when it is shown again.
 */
package com.qc31.gd_gps.ui.main.carsingle.report.alarm

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.rx.LiveDataBus
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentReportAlarmBinding
import com.qc31.gd_gps.databinding.IncludeDayChooseBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.entity.alarm.HistoryAlarmEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.AlarmHistoryAdapter
import com.qc31.gd_gps.ui.main.carsingle.report.ReportSetModel
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.ui.main.report.alarm.AlarmChooseActivity
import com.qc31.gd_gps.ui.main.report.alarm.AlarmDetailActivity
import com.qc31.gd_gps.utils.AlarmDataUtil
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * The no-argument constructor lets Android recreate the fragment; the secondary constructor puts
 * the mode into arguments so it survives that recreation.
 */
class ReportAlarmFragment() :
    LazyFragment<FragmentReportAlarmBinding>(FragmentReportAlarmBinding::inflate) {
    constructor(isAdas: Boolean) : this() { arguments = Bundle().apply { putBoolean("isAdas", isAdas) } }
    /**
     * Reads the mode back from arguments and falls back to normal mode (false) when no arguments
     * were set.
     */
    private val isAdas: Boolean get() = arguments?.getBoolean("isAdas") ?: false
    private val mActivityVM by activityViewModels<CarMonitorViewModel>()
    private val mViewModel by viewModels<ReportAlarmViewModel> {
        ReportAlarmVMFactory.getInstance(
            ServiceHelper.instance.repository
        )
    }
    private lateinit var mSureVB: IncludeSelectSureBinding
    private lateinit var mDayChooseVB: IncludeDayChooseBinding
    private lateinit var loadService: LoadService<Any>
    private val alarmsAdapter by lazy { AlarmHistoryAdapter(true) }

    /**
     * mSureVB and mDayChooseVB are bound here because initEvent uses these lateinit bindings, and
     * loadService must be registered before the carId observer can call showCallback.
     */
    override fun initView(view: View) {
        //如果之前没有保存过车辆的报警条件，就使用车辆默认的报警参数
        if (ReportSetModel.instance.getNormalAlarmIds().isEmpty() || ReportSetModel.instance.getAdasAlarmIds().isNotEmpty().not()) {
            AlarmDataUtil.instance.getCarDefaultAlarm(isAdas)
        }
        mViewModel.setChoose(getString(R.string.desc_selected))
        binding.editRunTime.setText(ReportSetModel.instance.getSpeed(isAdas))
        // Puts the cursor after the restored text rather than at its start.
        binding.editRunTime.setSelection(binding.editRunTime.text.length)
        binding.editLongTime.setText(ReportSetModel.instance.getContinueTime(isAdas))
        binding.editLongTime.setSelection(binding.editLongTime.text.length)
        binding.lrTvCarSetAlarm.setRightText(Html.fromHtml(mViewModel.getAlarmIds(isAdas)))
        binding.llAlarmType.visibility = View.GONE
        mSureVB = IncludeSelectSureBinding.bind(binding.root)
        mDayChooseVB = IncludeDayChooseBinding.bind(binding.root)
        mSureVB.tvSure.setText(R.string.desc_sure_query)
        mViewModel.setAdas(isAdas)
        loadService =
            LoadSir.getDefault().register(binding.includeRecycler.recyclerView)
        mActivityVM.carName.observe(this) {
            mViewModel.setCarName(it)
        }
        // With no car chosen the list shows the empty page; otherwise the id is stored and a query
        // runs only while the fragment is visible.
        mActivityVM.carId.observe(this) {
            if (it.isNullOrEmpty()) {
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                mViewModel.setCarId(it)
                if (!mViewModel.isHidden) {
                    mViewModel.handleTime()
                }
            }
        }
    }


    /**
     * The empty page is shown first, so the list stays blank until alarmSub delivers data.
     */
    override fun initData() {
        if (mViewModel.carId.isEmpty()){
            showToast(R.string.hint_toast_choose_car)
        }
        loadService.showCallback(EmptyCallback::class.java)
        //只需要监听一次（最好使用黏性事件）
        LiveDataBus.get().with("AlarmChoose", String::class.java).observeStick(this, {
            binding.lrTvCarSetAlarm.setRightText(Html.fromHtml(mViewModel.getAlarmIds(isAdas)))
        })
        initRecycler()
        mViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            toastObserver(it)
        }
        // A null or empty result hides the type header and shows the empty page; any other result
        // shows the list and replaces the adapter's data.
        mViewModel.alarmSub.hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it.list.isNullOrEmpty()) {
                binding.llAlarmType.visibility = View.GONE
                loadService.showCallback(EmptyCallback::class.java)
            } else {
                binding.llAlarmType.visibility = View.VISIBLE
                loadService.showSuccess()
                alarmsAdapter.setList(it.list)
            }
        }
    }

    override fun initEvent() {
        // Empty input is stored as "0", so ReportSetModel never holds a blank speed; the duration
        // field below follows the same rule.
        binding.editRunTime.textChangesNoLong().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it.isEmpty()) {
                ReportSetModel.instance.setSpeed("0", isAdas)
            } else {
                ReportSetModel.instance.setSpeed(it, isAdas)
            }
        }
        binding.editLongTime.textChangesNoLong().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            if (it.isEmpty()) {
                ReportSetModel.instance.setContinueTime("0", isAdas)
            } else {
                ReportSetModel.instance.setContinueTime(it, isAdas)
            }
        }
        // Collapses the condition panel, runs a query only if the fragment is visible and a car is
        // set, then saves the parameters. An empty field is shown as "0" afterwards to match the
        // value the watchers already stored.
        mSureVB.tvSure.setOnClickListener {
            binding.ivOpenClose.isSelected = false
            ToolsUtil.isVisible(binding.llAlarmCondition, false)
            if (mViewModel.isHidden.not() && mViewModel.carId.isNotEmpty()) {
                mViewModel.handleTime()
            }
            //保存数据
            ReportSetModel.instance.saveParams()
            if (binding.editRunTime.text.isEmpty()) {
                binding.editRunTime.setText("0")
            }
            if (binding.editLongTime.text.isEmpty()) {
                binding.editLongTime.setText("0")
            }
        }
        binding.llQueryCondition.setOnClickListener {
            // The arrow's selected state is the single flag for whether the condition panel is
            // open.
            binding.ivOpenClose.isSelected = binding.ivOpenClose.isSelected.not()
            ToolsUtil.isVisible(binding.llAlarmCondition, binding.ivOpenClose.isSelected)
        }
        binding.lrTvCarSetAlarm.setOnClickListener {
            // Sends the ids for the current mode, so the chooser opens with the saved selection.
            val ids =
                if (isAdas) ReportSetModel.instance.getAdasAlarmIds() else ReportSetModel.instance.getNormalAlarmIds()
            Intent(requireContext(), AlarmChooseActivity::class.java).apply {
                putExtra("other", isAdas)
                putExtra("data", ids)
                putExtra("isCarChoose", true)
            }.run { requireContext().startActivity(this) }
        }
        // Each day button sets its range code (yesterday 1, today 2, three days 3, week 4) and
        // then queries at once.
        mDayChooseVB.rdbReportYesterday.setOnClickListener {
            mViewModel.setTimeType(1)
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportToday.setOnClickListener {
            mViewModel.setTimeType(2)
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportThree.setOnClickListener {
            mViewModel.setTimeType(3)
            mViewModel.handleTime()
        }
        mDayChooseVB.rdbReportWeek.setOnClickListener {
            mViewModel.setTimeType(4)
            mViewModel.handleTime()
        }
    }

    private fun initRecycler() {
        binding.includeRecycler.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.includeRecycler.recyclerView.adapter = alarmsAdapter.apply {
            // The fast-click guard stops a double tap from opening the detail screen twice.
            setOnItemClickListener { adapter, _, position ->
                if (ToolsUtil.isFastClick()) {
                    return@setOnItemClickListener
                }
                val data = adapter.data[position] as HistoryAlarmEntity.TotalEntity
                // A summary row with total 0 has no records to show, so only a toast appears.
                if (data.total == 0) {
                    toast(R.string.toast_no_about_alarm, requireContext())
                } else {
                    Intent(requireContext(), AlarmDetailActivity::class.java).apply {
                        putExtra("carId", mViewModel.carId)
                        putExtra("plate", data.name)
                        putExtra("title", "${data.name}(${data.total})")
                        // The alarm records are passed through DataUtil rather than through the
                        // intent, and they are set before startActivity runs.
                        DataUtil.setAlarmInfo(data.list)
                    }.run { requireContext().startActivity(this) }
                }
            }
        }
    }

    /**
     * isHidden is the flag the carId observer and the confirm button check before querying.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            //处于隐藏状态
            mViewModel.isHidden = true

        } else {
            mViewModel.isHidden = false
            // When the fragment becomes visible again with a car set, it re-queries so the list
            // matches the car that may have changed while hidden.
            if (mViewModel.carId.isNotEmpty()) {
                mViewModel.handleTime()
            }
        }
    }

}
