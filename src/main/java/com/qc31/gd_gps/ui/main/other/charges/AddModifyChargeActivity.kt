/*
 * Lets the user create or edit one charge record for a vehicle. Intent extras supply the plate,
 * the car id and, for editing, the charge as JSON. initViews fills the plate row and subscribes to
 * the view model's toast and state streams. initData wires each control to an indexed handler and
 * either fills the form from the parsed charge or shows the view model's current dates. When
 * `modified` is set, the back key hands the view model's pending charge back to the caller as
 * JSON.
 */
package com.qc31.gd_gps.ui.main.other.charges

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import autodispose2.autoDispose
import app.base.ToolbarActivity
import app.video.callback.MultiTargetListener
import app.charge.ChargeSaveAction
import picker.AnalysisAdapter2
import charge.ChargeActionHandler
import app.charge.ChargeFieldHandler
import app.charge.ChargeViewModel
import com.bumptech.glide.AppSession
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Charge
import app.binding3.AddChargeBinding
import events.UiEventConsumer
import androidx.lifecycle.Observer
import app.ext.click
import ext.afterTextChange as textChanged
import app.locale.JsonUtils
import app.locale.LanguageManager
import app.locale.Logger

/**
 * 修改充值信息
 */
class AddModifyChargeActivity : ToolbarActivity<AddChargeBinding>(AddChargeBinding::inflate) {

    /**
     * Holds the form state this screen writes (car id, start and end ids, the parsed charge, the
     * loading flag) and the pendingCharge that is sent back on exit.
     */
    val viewModel: ChargeViewModel by viewModels()

    // 是否有修改，返回时据此回传数据
    var modified = false

    //定义toolbar
    private var toolbar: MToolbar? = null

    /**
     * Both labels are Lazy instances whose initializer is a ChargeSaveAction built with this
     * activity and index 0 or 1, so each initializer runs only on the first read of .value.
     */
    val daysLabel = lazy(ChargeSaveAction(this, 0))

    /**
     * timePicker reads this Lazy's value and casts it to AnalysisAdapter2, so the first access to
     * timePicker also runs this initializer and throws ClassCastException if it yields another
     * type.
     */
    val intervalLabel = lazy(ChargeSaveAction(this, 1))

    val onTimePicked = MultiTargetListener(this, 23)

    /** The date picker that onTimePicked closes. */
    val timePicker get() = intervalLabel.value as AnalysisAdapter2

    /**
     * 界面初始化
     */
    override fun initViews() {
        // plate is null when the extra is absent and is passed straight to the plate row.
        val plate = intent.getStringExtra("plate")

        // A missing carId extra becomes an empty string; in edit mode showCharge later overwrites
        // it with the record's own carId.
        viewModel.carIdText = intent.getStringExtra("carId") ?: ""
        binding.plateItem.setRightText(plate)

        // The toast subscription is tied to this activity's scope provider, so it is disposed with
        // that lifecycle.
        viewModel.observeToast()
            .autoDispose(scopeProvider)
            .subscribe(UiEventConsumer(this@AddModifyChargeActivity, 17))

        // Each state emission creates a new ChargeFieldHandler with index 13 and invokes it; the
        // !! throws NullPointerException if a null state is posted.
        viewModel.stateLiveDataView.observe(this@AddModifyChargeActivity, Observer { ChargeFieldHandler(this@AddModifyChargeActivity, 13)(it!!) })

        //修改text
        if (LanguageManager.isEnglish()) {
            // Only the day unit label is replaced for English; other languages keep the layout's
            // text.
            binding.dayUnitText.text = "Days"
        }
    }

    override fun initData() {
        // This lookup only installs the icon handler; both branches below look the toolbar up
        // again to set the title.
        toolbar = findViewById<MToolbar>(R.id.toolbar)
        toolbar?.setIconClickListener(ChargeActionHandler(this@AddModifyChargeActivity, 0));

        // Every clickable row and text field gets its own handler instance, told apart only by the
        // integer index passed with this activity.
        binding.startDateItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 4));
        binding.endDateItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 5));

        binding.modeDItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 6))
        binding.modeEItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 7))

        binding.modeAItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 8))
        binding.modeBItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 9))
        binding.modeCItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 10))

        binding.modeFItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 11));
        binding.modeGItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 12))

        binding.dayEdit.textChanged(ChargeFieldHandler(this@AddModifyChargeActivity, 14));
        binding.intervalEdit.textChanged(ChargeFieldHandler(this@AddModifyChargeActivity, 15));
        binding.desEdit.textChanged(ChargeFieldHandler(this@AddModifyChargeActivity, 16));

        binding.ownerRadio.setOnClickListener(ChargeActionHandler(this@AddModifyChargeActivity, 1));
        binding.otherRadio.setOnClickListener(ChargeActionHandler(this@AddModifyChargeActivity, 2));

        binding.phoneEdit.textChanged(ChargeFieldHandler(this@AddModifyChargeActivity, 0));

        binding.moneyInput.editText.textChanged(ChargeFieldHandler(this@AddModifyChargeActivity, 1));

        binding.optionItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 2));
        binding.extraOptionItem.click(ChargeFieldHandler(this@AddModifyChargeActivity, 3));

        //是否是编辑充值信息
        val data = intent.getStringExtra("data") ?: ""
        // A missing or empty data extra means add mode; any non-empty string is parsed as Charge
        // JSON with Gson.
        if (data.isNotEmpty()) {
            viewModel.charge = JsonUtils.gson.fromJson(data, Charge::class.java)
            // Start and end ids are copied from the record's sdate and edate before showCharge
            // runs, so the view model matches the dates shown.
            viewModel.sessionId = viewModel.charge!!.sdate
            viewModel.nextSessionId = viewModel.charge!!.edate
            showCharge(viewModel.charge!!)

            val title = getString(R.string.edit_charge)
            toolbar = findViewById<MToolbar>(R.id.toolbar).apply { setTitle(title) }
        } else {
            // Add mode shows whatever start and end values the view model already holds.
            binding.startDateItem.rightText = viewModel.sessionId
            binding.endDateItem.rightText = viewModel.nextSessionId
            val title = getString(R.string.add_charge)
            toolbar = findViewById<MToolbar>(R.id.toolbar).apply { setTitle(title) }
        }
    }

    /**
     * 显示充值信息
     *
     * @param charge
     */
    fun showCharge(charge: Charge) {
        Logger.log("-------Charge---------$charge")

        // Replaces the carId taken from the intent with the record's own car id.
        viewModel.carIdText = charge.carId

        binding.infoLayout.visibility = View.VISIBLE

        binding.startDateItem.rightText = charge.sdate
        binding.endDateItem.rightText = charge.edate

        // A null money value shows as an empty field.
        binding.moneyInput.setText(charge.money ?: "")

        // mode is a string of letter flags tested by containment; for example, mode "ad" selects A
        // and D and clears B, C and E.
        binding.modeDItem.isSelected = charge.mode.contains("d")
        binding.modeEItem.isSelected = charge.mode.contains("e")

        binding.modeAItem.isSelected = charge.mode.contains("a")

        binding.modeBItem.isSelected = charge.mode.contains("b")
        binding.modeCItem.isSelected = charge.mode.contains("c")

        // F and G are shown only when AppSession.serverFrom20250109 is true. Otherwise they stay hidden and their
        // selection is left as it was.
        binding.modeFItem.visibility = if (AppSession.serverFrom20250109) View.VISIBLE else View.GONE
        binding.modeGItem.visibility = if (AppSession.serverFrom20250109) View.VISIBLE else View.GONE

        if (AppSession.serverFrom20250109) {
            binding.modeFItem.isSelected = charge.mode.contains("f")
            binding.modeGItem.isSelected = charge.mode.contains("g")
        }
        binding.dayEdit.setText(charge.day)
        binding.intervalEdit.setText(charge.intvl)

        // Only the exact string "owner" selects the owner radio, sets isLoading true and clears
        // and hides the phone field; any other value selects the other radio, sets isLoading false
        // and shows the number.
        if ("owner" == charge.phone) {
            //自己
            viewModel.isLoading = true
            binding.ownerRadio.isChecked = true
            binding.otherRadio.isChecked = false

            binding.phoneEdit.setText("")
            binding.phoneEdit.visibility = View.GONE
        } else {
            //其他
            viewModel.isLoading = false
            binding.ownerRadio.isChecked = false
            binding.otherRadio.isChecked = true

            binding.phoneEdit.setText(charge.phone)
            binding.phoneEdit.visibility = View.VISIBLE
        }

        binding.desEdit.setText(charge.des)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 有修改时返回键把数据回传给上一页
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // With modified set, the back key puts pendingCharge as JSON under "data" with
            // RESULT_OK and returns false without calling super; other keys and the unmodified
            // case go to the default handling.
            if (modified) {
                val result = Intent()
                result.putExtra("data", JsonUtils.toJson(viewModel.pendingCharge))
                setResult(Activity.RESULT_OK, result)
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        private val DEFAULT_INDEX = 0
    }
}
