/*
 * Provides a form for entering one cost record whose kind comes from the integer "other" intent
 * extra, and submits it through CostTypeAddViewModel. initView reads the title and fee type,
 * relabels or hides rows to suit that type, and subscribes to the view model's toast and total
 * streams. setListener pushes every input, date choice and car choice into view model fields, and
 * the sure button calls update. For fee type 2 the first, second, third and fifth inputs carry oil
 * type, oil amount, oil price and mileage instead of fee amounts. All subscriptions end with
 * scopeProvider through AutoDispose.
 */
package com.qc31.gd_gps.ui.main.other.cost

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.custom.timer.CustomDatePicker
import com.qc31.baselibrary.custom.timer.DateFormatUtils
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.databinding.ActivityCostTypeAddBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.utils.ToolsUtil

/**
 * 费用——添加
 */
class CostTypeAddActivity : BaseBarActivity<ActivityCostTypeAddBinding>(ActivityCostTypeAddBinding::inflate) {

    /**
     * Bound from the same root view in initView; reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSureVB: IncludeSelectSureBinding

    /**
     * The view model comes from the factory's shared instance, built with the repository held by
     * ServiceHelper.
     */
    private val mViewModel: CostTypeAddViewModel by viewModels {
        CostTypeAddVMFactory.getInstance((ServiceHelper.instance).repository)
    }

    /**
     * Tells the shared picker callback which of the three date fields receives the chosen date, so
     * each date row sets it before calling show.
     */
    private var dataType = 0// 0更新日期 1开始日期 2结束日期

    /**
     * Created on the first show, which is after callback below has been initialized; limited to
     * dates from 2000-01-01 to 2100-11-30, with precise time turned off.
     */
    private val mDatePicker: CustomDatePicker by lazy {
        CustomDatePicker(this, callback, "2000-01-01", "2100-11-30", false).apply {
            setCanShowPreciseTime(false)
        }
    }

    private val callback: CustomDatePicker.Callback = object : CustomDatePicker.Callback { //回调接口
        override fun onTimeSelected(timestamp: Long) {
            // The same formatted string goes to both the label and the view model, so what is
            // displayed is what gets submitted.
            val time = DateFormatUtils.long2Str(timestamp, false)
            when (dataType) {
                0 -> {
                    binding.tvFeeUpDate.text = time
                    mViewModel.upDate = time
                }

                1 -> {
                    binding.tvFeeStartDate.text = time
                    mViewModel.startDate = time
                }

                2 -> {
                    binding.tvFeeEndDate.text = time
                    mViewModel.endDate = time
                }
            }
            // The picker is closed here after the chosen value has been stored.
            mDatePicker.dismiss()
        }
    }

    /**
     * Applied only in the fuel layout: 6 characters for the oil amount and the price, 8 for the
     * mileage.
     */
    private val length6 = arrayOf<InputFilter>(InputFilter.LengthFilter(6))
    private val length8 = arrayOf<InputFilter>(InputFilter.LengthFilter(8))

    override fun initView() {
        mSureVB = IncludeSelectSureBinding.bind(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        ToolbarHelper.setToolbar(this, intent.getStringExtra("title") ?: "")
        // A missing extra gives 0, which selects the repair layout in initFeeView.
        mViewModel.feeType = intent.getIntExtra("other", 0)
        initFeeView(mViewModel.feeType)

        // Shows the view model's starting update date before the user opens the picker.
        binding.tvFeeUpDate.text = mViewModel.upDate
        mSureVB.tvSure.setText(R.string.desc_com_sure)

        // 提示消息
        mViewModel.toastObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { toastObserver(it) }

        // The total is produced by the view model from the fee fields, and each emitted value
        // replaces the label text.
        mViewModel.feeTotalObserver()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                binding.tvFeeTotal.text = it
            }
    }

    override fun setListener() {
        // Under type 2 this input holds free oil type text, so it is stored as typed; otherwise it
        // is fee one and passes through isNumOK.
        binding.editFeeHeightSpeed.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                MLog.e("费用======  $it")
                // feeType is read on each emission, so it depends on initView having set it
                // already.
                if (mViewModel.feeType == 2) {
                    mViewModel.oiltype = it
                } else {
                    mViewModel.feeOne = isNumOK(binding.editFeeHeightSpeed, it)
                }
            }
        binding.editFeeBridge.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val isNum = isNumOK(binding.editFeeBridge, it)
                if (mViewModel.feeType == 2) {
                    mViewModel.addOil = isNum
                } else {
                    mViewModel.feeTwo = isNum
                }
            }
        binding.editFeeStopCar.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val isNum = isNumOK(binding.editFeeStopCar, it)
                if (mViewModel.feeType == 2) {
                    mViewModel.addPrice = isNum
                } else {
                    mViewModel.feeThree = isNum
                }
            }
        // This row is hidden for types 2, 3 and 6, but the field still feeds feeFour.
        binding.editFeeWashing.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val isNum = isNumOK(binding.editFeeWashing, it)
                mViewModel.feeFour = isNum
            }
        binding.editFeeOther.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                val isNum = isNumOK(binding.editFeeOther, it)
                if (mViewModel.feeType == 2) {
                    mViewModel.mile = isNum
                } else {
                    mViewModel.feeFive = isNum
                }
            }

        // Insurance number, company and remark are stored exactly as typed, with no number
        // correction.
        binding.editFeeInsureNum.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mViewModel.insureNum = it }
        binding.editFeeCompany.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mViewModel.insureCom = it }
        binding.editFeeRemark.textChangesNoLong()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mViewModel.remark = it }

        // 选择车辆
        binding.llFeeChoosePlate.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // Guard before startActivityForResult; a context that is not a FragmentActivity
                // throws instead of opening the chooser.
                val context: Context = this@CostTypeAddActivity
                if (context !is FragmentActivity) {
                    throw Exception("此Activity非FragmentActivity或其子类")
                }
                val intent = Intent(context, ChooseCarActivity::class.java)
                // Request code 1001 must match the check in onActivityResult, or the chosen car is
                // ignored.
                context.startActivityForResult(intent, 1001)
            }

        // 提交
        mSureVB.tvSure.queryThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe { mViewModel.update() }

        // 更新时间、开始时间和结束时间
        binding.llFeeUpDate.clickThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                // dataType is set before show so the callback writes into the update date.
                dataType = 0
                mDatePicker.show(mViewModel.upDate)
            }
        binding.llFeeStartDate.clickThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                dataType = 1
                // Opens on the current start date and routes the result to startDate through
                // dataType 1.
                mDatePicker.show(mViewModel.startDate)
            }
        binding.llFeeEndDate.clickThrottle()
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe {
                dataType = 2
                // Opens on the current end date and routes the result to endDate through dataType
                // 2.
                mDatePicker.show(mViewModel.endDate)
            }

        // For fuel the first input is oil type text, so no trailing zero is added to it on focus
        // loss.
        if (mViewModel.feeType != 2) {
            binding.editFeeHeightSpeed.focusChange()
        }
        binding.editFeeBridge.focusChange()
        binding.editFeeStopCar.focusChange()
        binding.editFeeWashing.focusChange()
        binding.editFeeOther.focusChange()

        //禁止EditText输入框和滚动界面冲突
        ToolsUtil.editTextNested(binding.editFeeRemark)
        //禁止emoji表情和空格
        ToolsUtil.setInhibitInputSpaChatRemark(binding.editFeeRemark)
    }

    // 修正 . 输入
    private fun isNumOK(edit: EditText, str: String): String {
        // Example: ".5" becomes "0.5", is written back into the field with the cursor moved to the
        // end, and is returned. If setText makes the text stream emit again, the new value no
        // longer starts with a dot, so the rewrite does not repeat. Any other input, including an
        // empty one, is returned unchanged.
        var strNew = str
        if (str.startsWith(".")) {
            strNew = "0$str"
            edit.setText(strNew)
            edit.setSelection(strNew.length)
        }
        return strNew
    }

    /**
     * When focus leaves, a value ending in a dot is completed, e.g. "12." becomes "12.0". The view
     * model sees the new value only through the text change stream.
     */
    private fun EditText.focusChange() {
        this.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val strNew = this.text.toString()
                if (strNew.endsWith(".")) {
                    this.setText("${strNew}0")
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is used only when the chooser returned OK with data; otherwise the earlier
        // plate and carId stay.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null) {
            val carId = data.getStringExtra("carId")
            val carNo = data.getStringExtra("carName")
            binding.tvFeeChoosePlate.text = carNo
            // The double-bang throws if the chooser returned no carId; a missing carName only
            // leaves the plate label empty.
            mViewModel.carId = carId!!
        }
    }

    /**
     * Types 1 and 5 have no branch and keep the layout's default labels and visibility. Fuel, type
     * 3 and type 6 hide the washing row, and types 3, 4 and 6 hide llFee.
     */
    private fun initFeeView(feeType: Int) {
        when (feeType) {
            0 -> {//维修
                binding.tvFeeUpDateTitle.setText(R.string.desc_date_repair)
                binding.tvFeeHeightSpeed.setText(R.string.desc_fee_time)
                binding.tvFeeBridge.setText(R.string.desc_fee_manger)
                binding.tvFeeStopCar.setText(R.string.desc_fee_parts)
                binding.tvFeeWashing.setText(R.string.desc_fee_add)
            }

            2 -> {//加油
                binding.tvFeeUpDateTitle.setText(R.string.desc_com_date_oil)
                binding.tvFeeHeightSpeed.setText(R.string.desc_add_oil_type)
                binding.tvFeeBridge.setText(R.string.desc_add_oil)
                binding.tvFeeStopCar.setText(R.string.desc_price_oil)
                binding.tvFeeOther.setText(R.string.desc_run_mile)
                binding.tvUnitBridge.setText(R.string.unit_rise)
                binding.tvUnitOther.setText(R.string.unit_mile)
                binding.editFeeHeightSpeed.setHint(R.string.hint_toast_oil_type)
                binding.editFeeBridge.setHint(R.string.hint_toast_oil_num)
                binding.editFeeStopCar.setHint(R.string.hint_toast_price)
                binding.editFeeOther.setHint(R.string.hint_toast_mile)

                binding.llFeeWashing.visibility = View.GONE

                // INVISIBLE rather than GONE keeps the unit's space, so the row stays aligned.
                binding.tvUnitSpeed.visibility = View.INVISIBLE
                // Length limits are set only here, so the fuel amount, price and mileage are the
                // only inputs with a length cap.
                binding.editFeeBridge.filters = length6
                binding.editFeeStopCar.filters = length6
                binding.editFeeOther.filters = length8
            }

            3 -> {//违章
                binding.tvFeeOther.setText(R.string.desc_fee_year)
                binding.tvFeeUpDateTitle.setText(R.string.desc_date_year)
                binding.llFee.visibility = View.GONE
                binding.llFeeWashing.visibility = View.GONE
                // Violation and other types also hide the total, so feeTotalObserver updates a
                // label that is not shown.
                binding.llFeeTotal.visibility = View.GONE
            }

            4 -> {//保险
                binding.tvFeeUpDateTitle.setText(R.string.desc_date_year_buy)
                binding.tvFeeWashing.setText(R.string.desc_fee_business)
                binding.tvFeeOther.setText(R.string.desc_fee_strong)
                binding.llFeeCompany.visibility = View.VISIBLE
                binding.llFee.visibility = View.GONE

                // The insurance layout is the one that pre-fills the start and end labels from the
                // view model's initial dates.
                binding.tvFeeStartDate.text = mViewModel.startDate
                binding.tvFeeEndDate.text = mViewModel.endDate
            }

            6 -> {//类型其他
                binding.tvFeeOther.setText(R.string.desc_fee_money)
                binding.llFee.visibility = View.GONE
                binding.llFeeWashing.visibility = View.GONE
                binding.llFeeTotal.visibility = View.GONE
            }
        }
    }
}
