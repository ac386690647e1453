/*
 * Shows a screen where the user picks one of four options and a car plate, then submits through
 * the view model. The selected option lives in the view model's modelType. Option clicks only send
 * an index, and the observer redraws which option looks selected, so the view model is the single
 * source of that state. The plate picker returns through the registered launcher. Toast and result
 * messages from the view model are shown as HUD toasts for as long as the activity's AutoDispose
 * scope lasts.
 */
package com.qc31.gd_gps.ui.main.other.oil

import androidx.activity.viewModels
import app.base.TypedBindingActivity
import com.qc31.gd_gps.databinding.ActivityOilElectricBinding
import app.binding3.ChooseBinding
import app.alarm.EventRouter
import ext.onClick
import autodispose2.AutoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import oil.electric.ActivityOilElectricInflater
import oil.electric.OilElectricViewModel

import androidx.activity.result.contract.ActivityResultContracts
class OilElectricActivity : TypedBindingActivity<ActivityOilElectricBinding>(
        ActivityOilElectricInflater, 1) {
    /**
     * Bound in initViews from the same root as the main binding, and used by the click wiring in
     * initData, so it has to be bound first.
     */
    lateinit var mChooseVB: ChooseBinding
    val viewModel: OilElectricViewModel by viewModels()
    /**
     * Registered as a property initializer so it exists before the activity starts. The plate
     * result goes to EventRouter, which sets the view model's car and the car row's text.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        EventRouter(this, 3).onActivityResult(it)
    }

    override fun initViews() {
        super.initViews()
        mChooseVB = ChooseBinding.bind(binding.root)
        val title = getString(R.string.app_024)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        sureBinding.sureButton.setText(R.string.app_004)
        // Both streams are subscribed through AutoDispose on scopeProvider, so the subscriptions
        // end with that scope and are never disposed by hand.
        viewModel.toastObservable().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            toastHudInfo(it)
        }
        // hide() hands the subscriber a plain Observable, so this side can only listen to the
        // subject and cannot push into it.
        viewModel.resultSubject().hide().to(AutoDispose.autoDisposable(scopeProvider)).subscribe {
            toastHudInfo(it)
        }
        // Selection is redrawn only from modelType, never straight from a click, so anything that
        // changes modelType is reflected here.
        viewModel.modelType.observe(this, ::observe)
    }

    override fun initData() {
        // Each option sends a fixed index from 0 to 3, which observe maps back to the same option.
        binding.optionOne.onClick {
            viewModel.setModelType(0)
        }
        binding.optionTwo.onClick {
            viewModel.setModelType(1)
        }
        binding.optionThree.onClick {
            viewModel.setModelType(2)
        }
        binding.optionFour.onClick {
            viewModel.setModelType(3)
        }
        mChooseVB.chooseItem.onClick {
            // Passing the launcher means the plate result comes back through the launcher callback
            // above, not through a return value.
            viewModel.choosePlate(this@OilElectricActivity, launcher)
        }
        sureBinding.sureButton.onClick {
            viewModel.setSubmit()
        }
    }

    /**
     * Turns on exactly one option and turns the other three off. For example, flags 2 selects only
     * optionThree. A value outside 0..3 matches no branch and leaves the current selection as it
     * was.
     */
    private fun observe(flags: Int) {
        when (flags) {
            0 -> {
                binding.optionOne.isSelected = true
                binding.optionTwo.isSelected = false
                binding.optionThree.isSelected = false
                binding.optionFour.isSelected = false
            }
            1 -> {
                binding.optionOne.isSelected = false
                binding.optionTwo.isSelected = true
                binding.optionThree.isSelected = false
                binding.optionFour.isSelected = false
            }
            2 -> {
                binding.optionOne.isSelected = false
                binding.optionTwo.isSelected = false
                binding.optionThree.isSelected = true
                binding.optionFour.isSelected = false
            }
            3 -> {
                binding.optionOne.isSelected = false
                binding.optionTwo.isSelected = false
                binding.optionThree.isSelected = false
                binding.optionFour.isSelected = true
            }
        }
    }
}
