/*
 * Collects a driver's annual-review fee form and submits it through CostCarYearViewModel. Each
 * edit field's text stream writes into a matching view-model property. The two date labels share
 * one lazily built date picker, and its callback picks the target label by dataType. The confirm
 * button calls update(), and toast events from the view model are shown through toastObserver.
 * Every subscription is bound to scopeProvider through AutoDispose.
 */
package com.qc31.gd_gps.ui.main.other.cost

import android.view.WindowManager
import android.widget.EditText
import androidx.activity.viewModels
import autodispose2.AutoDispose.autoDisposable
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityCarCostBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.utils.TimeUtil
import com.qc31.gd_gps.utils.ToolsUtil

/**
 *
 * cost_car_year
 *
 * 驾驶员车年审费用
 */
class CostCarYearActivity : BaseBarActivity<ActivityCarCostBinding>(ActivityCarCostBinding::inflate) {

    private val mViewModel: CostCarYearViewModel by viewModels { CostCarYearVMFactory.getInstance(ServiceHelper.instance.repository) }

    /**
     * Bound in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mSureVB : IncludeSelectSureBinding

    /**
     *  选择时间
     *  0 费用日期 ， 1 证件日期
     */
    private var dataType = 0

    /**
     * 日期选择器
     */
    private val mDatePicker : CustomDatePicker by lazy {
        // The range runs from 2000-01-01 to the current time, read once when the picker is first
        // used, because of the lazy delegate.
        val s  = CustomDatePicker(this, callback, "2000-01-01", TimeUtil.instance.getNowTime(true), false)
        s.setCanShowPreciseTime(false)
        s
    }

    /**
     * 时间回调
     */
    private val callback  = object :  CustomDatePicker.Callback {
        override fun onTimeSelected(timestamp: Long) {
            val  s = DateFormatUtils.long2Str(timestamp, false)
            // dataType is set by the clicked label just before show, so the same picker serves
            // both dates; any other value updates nothing but still dismisses.
            when(dataType) {
                0-> {
                    binding.tvFeeDate.text = s
                    mViewModel.feeDate = s
                }
                1-> {
                    binding.tvFeeCardDate.text = s
                    mViewModel.cardDate = s
                }
            }
            mDatePicker.dismiss()
        }
    }

    override fun initView() {
        // Binds the included confirm bar to the root view so its tvSure can be reached.
        mSureVB = IncludeSelectSureBinding.bind(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ToolbarHelper.setToolbar(this, R.string.title_driver_year_fee)
        mSureVB.tvSure.setText(R.string.desc_com_sure)
        focusChange(binding.editFeeMoney)
        // Fills the labels from the view model so the shown and stored dates start out equal.
        binding.tvFeeDate.text = mViewModel.feeDate
        binding.tvFeeCardDate.text=mViewModel.cardDate

        ToolsUtil.setInhibitInputSpaChatRemark(binding.editFeeRemark)
        ToolsUtil.editTextNested(binding.editFeeRemark)

        mViewModel.toastObserver()
            .to(autoDisposable(scopeProvider))
            .subscribe(::toastObserver)
    }

    override fun setListener() {
        binding.tvFeeDate.clickThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // This must run before show, because the callback reads dataType when a date is
                // picked.
                dataType = 0
                mDatePicker.show(mViewModel.feeDate)
            }
        binding.tvFeeCardDate.clickThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                dataType = 1
                mDatePicker.show(mViewModel.cardDate)
            }
        binding.editFeeDriverName.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.driverName = it
            }
        binding.editFeeCardType.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe { mViewModel.driverType = it }

        binding.editFeeDriverCode.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe { mViewModel.driverCode = it }

        binding.editFeeIdCard.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe { mViewModel.idCard = it }

        binding.editFeeAnnual.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {  mViewModel.annual = it }

        binding.editFeeMoney.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Stores the normalised text, so ".5" reaches the view model as "0.5".
                val  str = isNumOK(binding.editFeeMoney, it)
                mViewModel.money = str
            }

        binding.editFeeRemark.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe { mViewModel.remark = it }

        mSureVB.tvSure.queryThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.update()
            }

    }

    /**
     * 如果输入的数据开头是. 强制控制为0.
     *
     */
    private fun isNumOK(edit : EditText, str : String) : String {
        // The setText below fires another text change with "0.5". That text no longer starts with
        // ".", so the second pass returns unchanged and does not loop.
        var s = str
        if (str.startsWith(".")) {
            s = "0$str"
            edit.setText(s)
            // Puts the cursor after the inserted leading zero instead of leaving it at the start.
            edit.setSelection(s.length)
        }
        return s
    }

    /**
     * 输入的数字结尾是. 强制加一个0.
     */
    private fun focusChange(edit : EditText) {
        // Only on losing focus, so the user can still type past a trailing dot while editing.
        edit.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val s = edit.text.toString()
                if (s.endsWith(".")) {
                    // "12." becomes "12.0"; the text change stream then pushes it into
                    // mViewModel.money.
                    edit.setText(s + "0")
                }
            }
        }
    }
}
