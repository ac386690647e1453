package com.qc31.gd_gps.ui.main.report.logcmd

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.BaseActivity
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityTypeCardLogBinding
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.databinding.IncludeToolbarRadioBinding
import com.qc31.gd_gps.net.ServiceHelper

/**
 * Log and command report (menu 222): the tabs pick the view model's action ("1" log type, "2" log
 * type with an operation filter, "3" one car's commands); the result opens [LogOperaActivity].
 */
class LogCmdActivity : BaseActivity<ActivityTypeCardLogBinding>(ActivityTypeCardLogBinding::inflate) {

    private lateinit var mBarVB: IncludeToolbarRadioBinding
    private lateinit var mChooseVB: IncludeChooseCarTimeBinding
    private val mViewModel by viewModels<LogCmdViewModel> { LogCmdVMFactory.getInstance(ServiceHelper.instance.repository) }

    private val mDatePicker: CustomDatePicker by lazy {
        CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                val row = if (mViewModel.isStart) mChooseVB.lrvStartTime else mChooseVB.lrvEndTime
                row.setRightText(DateFormatUtils.long2Str(timestamp, true))
                mDatePicker.dismiss()
            }
        }, "2000-01-01 00:00", mViewModel.nowTime, true)
    }

    override fun initView() {
        mBarVB = IncludeToolbarRadioBinding.bind(binding.root)
        mChooseVB = IncludeChooseCarTimeBinding.bind(binding.root)
        mBarVB.mCarRadioBar.setAllTitles(R.string.log, R.string.operation_report, R.string.desc_send_cmd)
        mBarVB.mCarRadioBar.setCallBack(object : app.analytics.RadioToolbarCallback {
            override fun onClick(position: Int) = showAction((position + 1).toString())
        })
        binding.llLogOpt.visibility = View.VISIBLE
        showAction("1")
        mChooseVB.lrvStartTime.setRightText(mViewModel.nowTime.substring(0, 10) + " 00:00")
        mChooseVB.lrvEndTime.setRightText(mViewModel.nowTime)
        mViewModel.toastObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe { toastObserver(it) }
        mViewModel.dataObserver().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            startActivity(Intent(this, LogOperaActivity::class.java).putExtra("other", mViewModel.action))
        }
    }

    /** The car row serves only commands, the operation filter only action "2"; a new action clears the chosen type. */
    private fun showAction(action: String) {
        mViewModel.action = action
        mViewModel.typeId = ""
        mViewModel.cmdId = ""
        binding.lrtvChooseType.setRightText("")
        binding.lrvChooseCar.visibility = if (action == "3") View.VISIBLE else View.GONE
        binding.editCmdOpt.visibility = if (action == "2") View.VISIBLE else View.GONE
    }

    override fun setListener() {
        mChooseVB.lrvChooseCar.setOnRightClickListener { startActivityForResult(Intent(this, ChooseCarActivity::class.java), 1001) }
        binding.lrtvChooseType.setOnRightClickListener {
            startActivityForResult(Intent(this, if (mViewModel.action == "3") CmdActivity::class.java else LogsActivity::class.java), 1002)
        }
        mChooseVB.lrvStartTime.setOnRightClickListener { mViewModel.isStart = true; mDatePicker.show(mChooseVB.lrvStartTime.getRightText()) }
        mChooseVB.lrvEndTime.setOnRightClickListener { mViewModel.isStart = false; mDatePicker.show(mChooseVB.lrvEndTime.getRightText()) }
        IncludeSelectSureBinding.bind(binding.root).tvSure.queryThrottle().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            mViewModel.opera = if (mViewModel.action == "2") binding.editCmdOpt.text.toString().trim() else ""
            mViewModel.isParamOk(mChooseVB.lrvStartTime.getRightText(), mChooseVB.lrvEndTime.getRightText())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        val id = data.getStringExtra(if (requestCode == 1001) "carId" else "id") ?: ""
        val name = data.getStringExtra(if (requestCode == 1001) "carName" else "other") ?: ""
        when {
            requestCode == 1001 -> { mViewModel.carId = id; mViewModel.carName = name; mChooseVB.lrvChooseCar.setRightText(name) }
            mViewModel.action == "3" -> { mViewModel.cmdId = id; mViewModel.cmdName = name; binding.lrtvChooseType.setRightText(name) }
            else -> { mViewModel.typeId = id; mViewModel.typeName = name; binding.lrtvChooseType.setRightText(name) }
        }
    }
}
