/*
 * Shows one vehicle's charge record read-only. initViews registers a LoadSir service on the
 * content layout and observes the view model's toast, charge and state streams, passing charge and
 * state emissions to QueryChargeClickHandler instances with indices 0 and 1. initData wires the
 * filter and option rows to further indexed handlers. Each onResume reloads the charge for the
 * current car id, and two activity-result launchers pass returned results to
 * QueryChargeResultHandler with indices 0 and 1.
 */
package com.qc31.gd_gps.ui.main.other.charges

import android.view.View
import androidx.activity.viewModels
import autodispose2.autoDispose
import app.base.ToolbarActivity
import app.charge.ChargeViewModel
import app.charge.QueryChargeClickHandler
import app.charge.QueryChargeResultHandler
import app.charge.QueryChargeLoader
import com.bumptech.glide.AppSession
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Charge
import app.binding3.QueryChargeBinding
import app.dialog.ConfirmDialog
import events.UiEventConsumer
import androidx.lifecycle.Observer
import app.ext.click
import app.locale.LanguageManager

import androidx.activity.result.contract.ActivityResultContracts
/**
 * 充值查询
 */
class QueryChargeActivity : ToolbarActivity<QueryChargeBinding>(QueryChargeBinding::inflate) {

    private val viewModel: ChargeViewModel by viewModels()

    /**
     * Set in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Computed once on first read from the QueryChargeLoader initializer and reused; showCharge
     * appends its string form after the amount.
     */
    private val charges by lazy(QueryChargeLoader(this, 0))

    var confirmDialog: ConfirmDialog? = null

    /**
     * Public accessors that expose the viewModel and binding outside this class.
     */
    fun viewModel() = viewModel

    fun binding() = binding

    override fun initViews() {
        val title = getString(R.string.query_charge)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        binding.filterItem.setRightHint(R.string.all);

        loadService = LoadSir.getDefault().register(binding.contentLayout)

        viewModel.observeToast()
            .autoDispose(scopeProvider)
            .subscribe(UiEventConsumer(this@QueryChargeActivity, 18))

        //修改text
        if (LanguageManager.isEnglish()) {
            binding.dayUnitText.text = "Days"
        }

        // A new handler is created for every emission and receives the charge value as emitted.
        viewModel.chargeLiveDataView.observe(this@QueryChargeActivity, Observer { QueryChargeClickHandler(this@QueryChargeActivity, 0)(it) })

        viewModel.stateLiveDataView.observe(this@QueryChargeActivity, Observer { QueryChargeClickHandler(this@QueryChargeActivity, 1)(it) })
    }

    override fun initData() {
        binding.filterItem.click(QueryChargeClickHandler(this@QueryChargeActivity, 2))

        binding.optionItem.click(QueryChargeClickHandler(this@QueryChargeActivity, 3))
        binding.extraOptionItem.click(QueryChargeClickHandler(this@QueryChargeActivity, 4))

        binding.lastOptionItem.click(QueryChargeClickHandler(this@QueryChargeActivity, 5))
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including a return from a launched screen, but only when
        // carIdText is non-null and non-empty; the == true test treats null as false.
        if (viewModel.carIdText?.isNotEmpty() == true)
            viewModel.loadCharge(viewModel.carIdText)
    }

    /**
     * 显示充值
     *
     * @param charge
     */
    fun showCharge(charge: Charge) {

        binding.infoLayout.visibility = View.VISIBLE

        binding.startDateItem.rightText = charge.sdate
        binding.endDateItem.rightText = charge.edate

        // Null or empty money becomes "", so the row reads " X" with a leading space instead of
        // "100 X" for money "100", where X is the charges value.
        val cost = if (charge.money.isNullOrEmpty()) "" else charge.money
        binding.moneyItem.rightText = "$cost $charges"

        // Mode letters are matched by containment, so each row is selected exactly when its letter
        // occurs in mode.
        binding.modeDItem.isSelected = charge.mode.contains("d")
        binding.modeEItem.isSelected = charge.mode.contains("e")

        binding.modeAItem.isSelected = charge.mode.contains("a")

        binding.modeBItem.isSelected = charge.mode.contains("b")
        binding.modeCItem.isSelected = charge.mode.contains("c")

        // F and G are shown only when AppSession.serverFrom20250109 is true, and only then is their selection updated.
        binding.modeFItem.visibility = if (AppSession.serverFrom20250109) View.VISIBLE else View.GONE
        binding.modeGItem.visibility = if (AppSession.serverFrom20250109) View.VISIBLE else View.GONE

        if (AppSession.serverFrom20250109) {
            binding.modeFItem.isSelected = charge.mode.contains("f")
            binding.modeGItem.isSelected = charge.mode.contains("g")
        }

        binding.dayEdit.setText(charge.day)
        binding.intervalEdit.setText(charge.intvl)

        // isLoading is true only when phone is exactly "owner" and false for any other value.
        if ("owner" == charge.phone) {
            //自己
            viewModel.isLoading = true;
            binding.ownerRadio.isChecked = true
            binding.otherRadio.isChecked = false

            binding.phoneEdit.setText("")
            binding.phoneEdit.visibility = View.GONE
        } else {
            //其他
            viewModel.isLoading = false;
            binding.ownerRadio.isChecked = false
            binding.otherRadio.isChecked = true

            binding.phoneEdit.setText(charge.phone)
            binding.phoneEdit.visibility = View.VISIBLE
        }

        // 查询页只读
        binding.ownerRadio.setEnabled(false)
        // The radios and text fields are disabled after they are filled. The mode rows are only
        // marked selected and are not disabled here.
        binding.otherRadio.isEnabled = false
        binding.phoneEdit.isEnabled = false

        binding.desEdit.isEnabled = false
        binding.dayEdit.isEnabled = false
        binding.intervalEdit.isEnabled = false

        binding.desEdit.setText(charge.des)
    }

    /**
     * Both launchers are registered as property initializers during construction, which meets the
     * rule that registerForActivityResult be called before the activity is started.
     */
    val chooseCarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QueryChargeResultHandler(this, 0))

    val modifyChargeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QueryChargeResultHandler(this, 1))

    companion object {
        private val DEFAULT_INDEX = 0
    }

}
