/*
 * Shared screen for alarm and ADAS reports: the user picks a vehicle, a time range (from a
 * quick-pick grid or a date picker), a speed, a duration and alarm types, then confirms. The same
 * view model instance is reached as mViewModel and as the base type mBaseViewModel, and its
 * start/end streams fill the time fields. On confirm, isParamOk checks the range, and each
 * emission of dataObserver opens AdasInfoActivity or NormalInfoActivity, chosen by isAdas(). The
 * view model's isStart flag, set by the time-field clicks, tells the picker callback which field
 * to fill.
 */
package com.qc31.gd_gps.ui.main.report.alarm

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose.autoDisposable
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.BaseSureActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityAlarmNormalBinding
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeRecyclerWrapBinding
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.report.BaseReportViewModel
import com.qc31.gd_gps.utils.DataUtil
import com.qc31.gd_gps.utils.ToolsUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * ================================================
 * 描    述：报表--告警/ADAS基类
 * ================================================
 */
abstract class BaseAlarmActivity : BaseSureActivity<ActivityAlarmNormalBinding>(ActivityAlarmNormalBinding::inflate) {
    private lateinit var mReportVB: IncludeChooseFastTimeBinding
    private lateinit var mRecyclerVB: IncludeRecyclerWrapBinding
    lateinit var mChooseVB: IncludeChooseCarTimeBinding
    /**
     * Built by a factory from the shared service repository, so the screen's state lives in this
     * view model instance.
     */
    private val mViewModel: BaseAlarmViewModel by viewModels { BaseAlarmVMFactory.getInstance(ServiceHelper.instance.repository) }

    val mBaseViewModel: BaseReportViewModel
        get() = mViewModel

    private val mTimeAdapter by lazy { ChooseTimeAdapter() }

    /**
     * Subclasses steer the title only through isAdas(), which picks one of two string resources.
     */
    @get:StringRes
    val titleId: Int
        get() = if (isAdas()) R.string.title_report_adas else R.string.title_report_alarm

    override fun initView() {
        super.initView()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // All three included layouts are bound from the same root and are lateinit, so setListener
        // and the callbacks must not touch them before this runs.
        mReportVB = IncludeChooseFastTimeBinding.bind(binding.root)
        mRecyclerVB = IncludeRecyclerWrapBinding.bind(binding.root)
        mChooseVB = IncludeChooseCarTimeBinding.bind(binding.root)

        if (titleId != 0) ToolbarHelper.setToolbar(this as AppCompatActivity, titleId)

        mBaseViewModel.toastObserver().to(autoDisposable(scopeProvider)).subscribe(Consumer(::toastObserver))

        // Quick-pick grid with four columns; tapping an item marks it selected and calls
        // chooseTime(position), and the view model reports the resulting times through
        // startObserve and endObserve below.
        mRecyclerVB.recyclerWrap.layoutManager = GridLayoutManager(this, 4)
        mTimeAdapter.setNewInstance(mBaseViewModel.getTimeList())
        mTimeAdapter.setOnItemClickListener { _, _, position ->
            mTimeAdapter.index = position
            mTimeAdapter.notifyDataSetChanged()
            mBaseViewModel.chooseTime(position)
        }
        mRecyclerVB.recyclerWrap.adapter = mTimeAdapter

        mBaseViewModel.startObserve().to(autoDisposable(scopeProvider)).subscribe {
            mChooseVB.lrvStartTime.setRightText(it)
        }

        mBaseViewModel.endObserve().to(autoDisposable(scopeProvider)).subscribe {
            mChooseVB.lrvEndTime.setRightText(it)
        }

        initIntent()
        initViewModel()
    }

    /**
     * 如果传递了车辆数据，则禁用选择车辆组件
     */
    private fun initIntent() {
        // When carId is present, the vehicle is fixed and the selector is disabled. A missing
        // plate leaves an empty name.
        val carId = intent.getStringExtra("carId")
        val carName = intent.getStringExtra("plate") ?: ""
        carId?.let {
            mBaseViewModel.setCarId(it)
            mBaseViewModel.setCarName(carName)
            mChooseVB.lrvChooseCar.setRightText(carName)
            mChooseVB.lrvChooseCar.isEnabled = false
        }
    }

    private fun initViewModel() {
        // Both branches store the result in DataUtil before launching. The ADAS branch also puts
        // it in the intent, while the normal branch passes the shown times padded with seconds.
        mViewModel.dataObserver().to(autoDisposable(scopeProvider)).subscribe {
            if (isAdas()) {
                val intent = Intent(this, AdasInfoActivity::class.java).apply {
                    putExtra("title", mViewModel.carName)
                    putExtra("carId", mViewModel.carId)
                    putExtra("data", it)
                }
                DataUtil.setAlarmEntity(it)
                startActivity(intent)
            } else {
                val intent = Intent(this, NormalInfoActivity::class.java).apply {
                    putExtra("title", mViewModel.carName)
                    putExtra("carId", mViewModel.carId)
                    // A start shown as "08:30" is sent as "08:30:00" and an end of "17:45" as
                    // "17:45:59", so the whole end minute is included.
                    putExtra("start_time", mChooseVB.lrvStartTime.rightText + ":00")
                    putExtra("end_time", mChooseVB.lrvEndTime.rightText + ":59")
                }
                DataUtil.setAlarmEntity(it)
                startActivity(intent)
            }
        }
    }

    override fun setListener() {
        mChooseVB.lrvChooseCar.rightClick().to(autoDisposable(scopeProvider))
            .subscribe {
                // Request code 1001 is matched in onActivityResult to read back carId and carName.
                startActivityForResult(Intent(this, ChooseCarActivity::class.java), 1001)
            }
        mChooseVB.lrvStartTime.rightClick().to(autoDisposable(scopeProvider)).subscribe {
            // The flag must be set before the picker opens, because the callback reads isStart to
            // decide which field gets the picked time.
            mBaseViewModel.setStart(true)
            mDatePicker.show(mChooseVB.lrvStartTime.rightText)
        }
        mChooseVB.lrvEndTime.rightClick().to(autoDisposable(scopeProvider)).subscribe {
            mBaseViewModel.setStart(false)
            mDatePicker.show(mChooseVB.lrvEndTime.rightText)
        }
        mSureVB.tvSure.queryThrottle().to(autoDisposable(scopeProvider)).subscribe {
            // isFastClick is checked on top of the throttle, so repeated taps are dropped before
            // validation runs.
            if (ToolsUtil.isFastClick()) return@subscribe
            mBaseViewModel.isParamOk(mChooseVB.lrvStartTime.rightText, mChooseVB.lrvEndTime.rightText)
        }

        binding.editAlarmRunSpeed
            .textChangesNoLong()
            .hide()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // The emitted text is turned into a String through the template before it reaches
                // the view model.
                mViewModel.setRunSpeed("$it")
            }

        binding.editAlarmContinue
            .textChangesNoLong()
            .hide()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.setDuration("$it")
            }

        binding.lrTvAlarmType
            .queryThrottle()
            .hide()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                val intent = Intent(this, AlarmChooseActivity::class.java).apply {
                    // The current typeIds are sent so the chooser can show the present selection,
                    // and "other" tells it whether ADAS types apply. The result comes back under
                    // request code 1002.
                    putExtra("data", mViewModel.typeIds)
                    putExtra("other", isAdas())
                }
                startActivityForResult(intent, 1002)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                // Missing extras become empty strings, so the view model may receive an empty id.
                val carId = getStringExtra("carId") ?: ""
                val carName = getStringExtra("carName") ?: ""
                mChooseVB.lrvChooseCar.setRightText(carName)
                mBaseViewModel.setCarName(carName)
                mBaseViewModel.setCarId(carId)
            }
        } else if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                // A missing alarmIds extra is treated as an empty selection. The label is rebuilt
                // as HTML by the view model from the chosen ids.
                var alarmIds = getStringExtra("alarmIds")
                alarmIds = alarmIds ?: ""
                mViewModel.setTypeIds(alarmIds)
                mViewModel.let {
                    binding.lrTvAlarmType.setRightText(Html.fromHtml(it.getHtml(getString(R.string.desc_selected), isAdas())))
                }
            }
        }
    }

    abstract fun isAdas(): Boolean

    /**
     * Created lazily on first show, so isSimple and the current time are read at that point.
     * Selection is bounded from 2000-01-01 00:00 to now, and precise time is offered only when
     * isSimple is false.
     */
    private val mDatePicker: CustomDatePicker by lazy {
        CustomDatePicker(this, callback, "2000-01-01 00:00", mBaseViewModel.nowTimeFormat(), !mBaseViewModel.isSimple).apply {
            setCanShowPreciseTime(!mBaseViewModel.isSimple)
        }
    }

    private val callback = object : CustomDatePicker.Callback {
        override fun onTimeSelected(timestamp: Long) {
            // A hand-picked time no longer matches any quick pick, so index -1 clears the grid
            // highlight.
            mTimeAdapter.setIndex(-1)
            mTimeAdapter.notifyDataSetChanged()
            // isSimple also decides the text format here, which keeps it consistent with the
            // picker's precision.
            val time = DateFormatUtils.long2Str(timestamp, !mBaseViewModel.isSimple)
            if (mBaseViewModel.isStart) mChooseVB.lrvStartTime.setRightText(time)
            else mChooseVB.lrvEndTime.setRightText(time)
            mDatePicker.dismiss()
        }
    }
}
