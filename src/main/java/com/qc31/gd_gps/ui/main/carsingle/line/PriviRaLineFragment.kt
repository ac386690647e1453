/*
 * Lets the user pick a time range and filter options for one car's history track, then opens a
 * history detail screen. The car id and name come from the activity-scoped monitor view model and
 * are copied into this fragment's own view model. Start and end times are set either from the
 * quick-pick grid through the view model's observers or from the date picker. The confirm button
 * hands the range and filters to the view model, and each emission of its history observable
 * launches the detail activity. The lateinit bindings are assigned in initView and must exist
 * before initData or initEvent use them.
 */
package com.qc31.gd_gps.ui.main.carsingle.line

import android.content.Intent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose.autoDisposable
import com.qc31.baselibrary.base.LazyFragment
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.utils.toast
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.DataHandle
import com.qc31.gd_gps.databinding.FragmentCarLineBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseTimeBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.ui.main.monitor.CarMonitorViewModel
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.gd_gps.net.ServiceHelper

/**
 *
 * 单车-历史轨迹
 *
 */
class PriviRaLineFragment : LazyFragment<FragmentCarLineBinding>(FragmentCarLineBinding::inflate) {

    private val mViewModel: HistoryLineViewModel by viewModels { HistoryLineVModelFactory.getInstance(ServiceHelper.instance.repository) }
    private val mActivityVM: CarMonitorViewModel by activityViewModels()

    private lateinit var mChooseTimeVB: IncludeChooseTimeBinding //选择开始/结束时间
    private lateinit var mTureVB: IncludeSelectSureBinding
    private lateinit var mFastVB: IncludeChooseFastTimeBinding

    private val mAdapter: ChooseTimeAdapter by lazy { ChooseTimeAdapter() }

    /**
     * Manual picking clears the quick-pick highlight by setting index -1. isStart, set by the row
     * click handlers, decides whether the start or end row gets the formatted time.
     */
    private val callback = object: CustomDatePicker.Callback {
        override fun onTimeSelected(timestamp: Long) {
            mAdapter.setIndex(-1)
            mAdapter.notifyDataSetChanged()

            val time = DateFormatUtils.long2Str(timestamp, true)
            if (mViewModel.isStart) {
                mChooseTimeVB.lrvStartTime.setRightText(time)
            } else {
                mChooseTimeVB.lrvEndTime.setRightText(time)
            }
            mDatePicker.dismiss()
        }
    }
    /**
     * Lazy, so requireContext runs only on first show. The upper bound comes from nowTimeFormat at
     * that moment and is not refreshed on later shows.
     */
    private val mDatePicker: CustomDatePicker by lazy {
        CustomDatePicker(requireContext(), callback, "2000-01-01 00:00", mViewModel.nowTimeFormat(),true).apply {
            setCanShowPreciseTime(true)
        }
    }


    /* ---------- 初始化 ---------- */

    override fun initData() {
        mViewModel.toastObserver()
            .to(autoDisposable(scopeProvider))
            .subscribe(::toastObserver)

        // Quick-pick presets are shown four per row.
        mFastVB.recyclerWrap.layoutManager = GridLayoutManager(context, 4)
        mFastVB.recyclerWrap.adapter = mAdapter.apply {
            setNewInstance(mViewModel.timeList)
            // Highlights the tapped preset. The view model then works out the range; the start and
            // end observers below write the row texts.
            setOnItemClickListener { _, _, position ->
                mAdapter.setIndex(position)
                mAdapter.notifyDataSetChanged()

                mViewModel.chooseTime(position)
            }
        }

        mViewModel.startObserve()
            .to(autoDisposable(scopeProvider))
            .subscribe { mChooseTimeVB.lrvStartTime.setRightText(it) }

        mViewModel.endObserve()
            .to(autoDisposable(scopeProvider))
            .subscribe { mChooseTimeVB.lrvEndTime.setRightText(it) }

        mViewModel.historyLineObserver()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // An empty speed threshold is sent to the detail screen as "0".
                var speed = binding.editThresholdSpeed.text.toString()
                if (speed.isEmpty()) speed = "0"

                // The target activity class is resolved by name through DataHandle.
                val activity = DataHandle.get().getActivity("HistoryLineInfoActivity")
                val intent = Intent(requireContext(), activity).apply {
                    putExtra("title", mViewModel.carName)
                    putExtra("other", speed)
                }
                requireContext().startActivity(intent)
            }
    }

    override fun initView(view: View) {
        mChooseTimeVB = IncludeChooseTimeBinding.bind(binding.root)
        mTureVB = IncludeSelectSureBinding.bind(binding.root)
        mFastVB = IncludeChooseFastTimeBinding.bind(binding.root)

        // Observed with the fragment as owner, so updates stop when the fragment is destroyed.
        mActivityVM.carId.observe(this) {
            mViewModel.carId = it
        }
        mActivityVM.carName.observe(this) {
            mViewModel.carName = it
        }

        // Runs after 200 ms, which gives the carId observer time to deliver. isAdded guards
        // requireContext, which throws once the fragment is detached.
        mTureVB.tvSure.postDelayed({
            if (isAdded && mViewModel.carId.isEmpty()) {
                R.string.hint_toast_choose_car.toast(requireContext())
            }
        }, 200)
    }

    override fun initEvent() {
        mChooseTimeVB.lrvStartTime.rightClick()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Tells the shared callback to fill the start row. The picker opens at the row's
                // current text.
                mViewModel.isStart = true
                mDatePicker.show(mChooseTimeVB.lrvStartTime.getRightText())
            }
        mChooseTimeVB.lrvEndTime.rightClick()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.isStart = false
                mDatePicker.show(mChooseTimeVB.lrvEndTime.getRightText())
            }

        //搜索
        mTureVB.tvSure.queryThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // queryThrottle and isFastClick both filter out repeated taps before a query is
                // sent.
                if (ToolsUtil.isFastClick()) return@subscribe

                val start = mChooseTimeVB.lrvStartTime.getRightText()
                val end = mChooseTimeVB.lrvEndTime.getRightText()

               // The edit texts are passed raw here, so an empty threshold reaches the view model
               // as an empty string, not "0".
               mViewModel.getHistory(start, end,
                    binding.cbFilterStop.isChecked,
                    binding.editThresholdSpeed.text.toString(), binding.editThresholdStop.text.toString(),
                    binding.cbFilterInvalid.isChecked, binding.cbFilterAppend.isChecked)
            }
    }
}
