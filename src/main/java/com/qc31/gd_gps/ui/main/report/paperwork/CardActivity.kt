/*
 * Screen where the user picks a vehicle, a record kind from the two toolbar tabs and a start/end
 * time, then queries records and opens CardInfoActivity with the results. initView binds the
 * included layouts against the same root, then sets up the toolbar, the intent data and the
 * view-model streams; setListener wires the clicks. The view model holds the shared state (car id
 * and name, type, which time field is being edited). Times reach the start and end labels either
 * from quick-range grid items through view-model streams or from the date picker callback. Query
 * results come back through dataObserver, which starts the detail screen.
 */
package com.qc31.gd_gps.ui.main.report.paperwork

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.custom.MRadioToolbar
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityTypeCardLogBinding
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeChooseFastTimeBinding
import com.qc31.gd_gps.databinding.IncludeRecyclerWrapBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.databinding.IncludeToolbarRadioBinding
import com.qc31.gd_gps.entity.CardInfo
import com.qc31.gd_gps.entity.ChooseTime
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.adapter.ChooseTimeAdapter
import com.qc31.gd_gps.utils.ToolsUtil

class CardActivity :
    BaseActivity<ActivityTypeCardLogBinding>(ActivityTypeCardLogBinding::inflate) {

    private lateinit var mBarVB: IncludeToolbarRadioBinding
    private lateinit var mReportVB: IncludeChooseFastTimeBinding
    private lateinit var mRecyclerVB: IncludeRecyclerWrapBinding
    private lateinit var mChooseVB: IncludeChooseCarTimeBinding
    private lateinit var mSureVB: IncludeSelectSureBinding
    /**
     * The view model is built from a factory given the repository from ServiceHelper.
     */
    private val mViewModel by viewModels<CardViewModel> {
        CardVMFactory.getInstance(ServiceHelper.instance.repository)
    }

    private val mAdapter by lazy {
        ChooseTimeAdapter()
    }

    /**
     * Created on first use, so endTime is the time of the first opening and stays that value for
     * later openings; beginTime is fixed. The detailed (non-simple) mode also enables precise time
     * selection.
     */
    private val mDatePicker: CustomDatePicker by lazy {
        CustomDatePicker(
            this,
            callback = callback,
            beginTime = "2000-01-01 00:00",
            endTime = mViewModel.nowTimeFormat(),
            mViewModel.isSimple.not()
        ).apply {
            canShowPreciseTime = mViewModel.isSimple.not()
        }
    }

    private val callback: CustomDatePicker.Callback = object : CustomDatePicker.Callback {
        override fun onTimeSelected(timestamp: Long) {
            // A manually picked time overrides any quick-range choice, so the grid selection is
            // cleared (-1 means none).
            mAdapter.index = -1
            mAdapter.notifyDataSetChanged()
            // The string includes the precise part only when the view model is not in simple mode,
            // matching the picker's mode.
            val time = DateFormatUtils.long2Str(timestamp, mViewModel.isSimple.not())
            // isStart was set by the row click that opened the picker, which decides which label
            // receives the time.
            if (mViewModel.isStart) {
                mChooseVB.lrvStartTime.setRightText(time)
            } else {
                mChooseVB.lrvEndTime.setRightText(time)
            }
            mDatePicker.dismiss()
        }
    }

    override fun initView() {
        // Every include binding is bound to the same root view, so they must all be bound before
        // the init calls below use them.
        mSureVB = IncludeSelectSureBinding.bind(binding.root as View)
        mBarVB = IncludeToolbarRadioBinding.bind(binding.root as View)
        mReportVB = IncludeChooseFastTimeBinding.bind(binding.root as View)
        mRecyclerVB = IncludeRecyclerWrapBinding.bind(binding.root as View)
        mChooseVB = IncludeChooseCarTimeBinding.bind(binding.root as View)
        initToolbar()
        initIntent()
        initViewModel()
    }

    private fun initToolbar() {
        with(ImmersionBar.with(this)) {
            titleBar(mBarVB.mCarRadioBar)
            init()
        }
        mBarVB.mCarRadioBar.setTitlesAndHideCenter(R.string.desc_card_transport, R.string.desc_card_run)
        mBarVB.mCarRadioBar.setCallBack(object : app.analytics.RadioToolbarCallback {
            override fun showFirstTab() {
                // The tab sets the type string sent with the query and passed on as the "other"
                // extra; "1" is the first tab, "2" the last.
                mViewModel.type = "1"
            }

            override fun showLastTab() {
                mViewModel.type = "2"
            }

        })
    }

    private fun initIntent() {
        // Without a carId extra the method returns early and the car row stays enabled for
        // choosing; with one, the car is fixed and the row is disabled.
        val carId = intent.getStringExtra("carId") ?: return
        val plate = intent.getStringExtra("plate") ?: ""
        mViewModel.carId = carId
        mViewModel.carName = plate
        mChooseVB.lrvChooseCar.setRightText(plate)
        mChooseVB.lrvChooseCar.isEnabled = false
    }

    private fun initViewModel() {
        mViewModel.toastObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                toastObserver(it)
            }
        // Quick-range options are laid out four per row.
        mRecyclerVB.recyclerWrap.layoutManager = GridLayoutManager(this, 4)

        mRecyclerVB.recyclerWrap.adapter = mAdapter.apply {
            // Each view-model time entry is copied into a ChooseTime item for the adapter.
            setNewInstance(mViewModel.timeList.map { ChooseTime(it.timeNameId, it.timeType, it.timeNum) }.toMutableList())
            setOnItemClickListener { _, _, i ->
                mAdapter.index = i
                mAdapter.notifyDataSetChanged()
                mViewModel.chooseTime(i)
            }
        }
        mViewModel.startObserve()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                mChooseVB.lrvStartTime.setRightText(it)
            }
        mViewModel.endObserve()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                mChooseVB.lrvEndTime.setRightText(it)
            }
        mViewModel.dataObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { info ->
                val intent = Intent(this, CardInfoActivity::class.java)
                intent.run {
                    putExtra("title", mViewModel.carName)
                    putExtra("other", mViewModel.type)
                    putParcelableArrayListExtra("data", ArrayList(info.data.map { CardInfo(it.advanceRemindDays, it.atime, it.auser, it.brandModel, it.carId, it.cmpId, it.drivingCode, it.effectiveTime, it.engineNumber, it.failureTime, it.businessScope, it.transportCode, it.id, it.remark, it.useNature) }))
                    startActivity(this)
                }
            }
    }

    override fun setListener() {
        mChooseVB.lrvChooseCar.rightClick()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                if (this !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
                val intent = Intent(this@CardActivity, ChooseCarActivity::class.java)
                // Request code 1001 is matched in onActivityResult.
                startActivityForResult(intent, 1001)
            }
        mChooseVB.lrvStartTime.rightClick()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // The flag must be set before showing the picker because the picker callback reads
                // it. The picker opens at the time currently shown in the row.
                mViewModel.isStart = true
                mDatePicker.show(mChooseVB.lrvStartTime.getRightText())
            }
        mChooseVB.lrvEndTime.rightClick()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.isStart = false
                mDatePicker.show(mChooseVB.lrvEndTime.getRightText())
            }
        //基于RxJava查询按钮的节流阀
        mSureVB.tvSure.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // A second guard on top of the throttle, returning without querying on a fast
                // repeat click.
                if (ToolsUtil.isFastClick()) return@subscribe
                val start = mChooseVB.lrvStartTime.getRightText()
                val end = mChooseVB.lrvEndTime.getRightText()
                // The view model checks the range itself; results, if any, arrive through
                // dataObserver.
                mViewModel.isParamOk(start, end)
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1001 updates the car; missing extras become empty
        // strings for both the label and the view model.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            data?.apply {
                val id = getStringExtra("carId") ?: ""
                val carName = getStringExtra("carName") ?: ""
                mChooseVB.lrvChooseCar.setRightText(carName)
                mViewModel.carName = carName
                mViewModel.carId = id
            }
        }
    }

}
