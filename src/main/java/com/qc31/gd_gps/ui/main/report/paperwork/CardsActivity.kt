/*
 * Shows the card details for one vehicle, using CardViewModel. The "carId" and "plate" extras are
 * copied into the view model. The screen then subscribes to its mapped data, which fills the list,
 * and to its empty state. The first button opens CardExportActivity with the items, the carId and
 * the place currently selected in the list, and a RESULT_OK return triggers requestData. The
 * second button sends the current place to update, and the title bar's action view reloads the
 * data.
 */
package com.qc31.gd_gps.ui.main.report.paperwork

import android.content.Intent

import androidx.activity.viewModels
import app.base.ToolbarActivity
import app.binding.TitleBarBinding
import app.binding3.CardsBinding
import ext.onClick

import autodispose2.autoDispose

import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

import v4.CardViewModel
import androidx.activity.result.contract.ActivityResultContracts
class CardsActivity : ToolbarActivity<CardsBinding>(CardsBinding::inflate) {

    val viewModel: CardViewModel by viewModels()
    /**
     * This is registered as a field initializer so that it happens before the activity starts, as
     * the Activity Result API requires. Only a RESULT_OK return triggers a reload.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            viewModel.requestData()
        }
    }

    override fun initViews() {
        val mainTitle = getString(R.string.card_detail)
        findViewById<MToolbar>(R.id.toolbar).setTitle(mainTitle)
        // carId and plate are set only when a "carId" extra is present. In that case a missing
        // plate becomes "".
        intent.getStringExtra("carId")?.let { carId ->
            val plate = intent.getStringExtra("plate") ?: ""
            viewModel.carId = carId; viewModel.plate = plate
        }
        // The subscription is disposed through autoDispose, using the scope from scopeProvider.
        viewModel.requestMapper().autoDispose(scopeProvider).subscribe {
            binding.list.setData(it)
        }

        viewModel.emptyState.hide().autoDispose(scopeProvider).subscribe {
            binding.list.showEmpty(it)
        }

    }

    override fun initData() {
        binding.list.addListener {
            // Whenever the list reports a change, the action view is reset with that change's
            // places. It is shown as checked only when a current place is selected, that is, when
            // currentPlace is non-empty.
            binding.action.setUp(places = it.placesString, checked = it.currentPlace.isNotEmpty())
        }
        binding.firstButton.setOnClickListener {
            resultLauncher.launch(Intent(this, CardExportActivity::class.java).apply {
                putExtra("data", viewModel.items)
                putExtra("carId", viewModel.carId)
                putExtra("place", binding.list.currentPlace)
            })
        }
        binding.secondButton.setOnClickListener {
            viewModel.update(binding.list.currentPlace)
        }

        TitleBarBinding.bind(binding.root).tvAction.onClick {
            viewModel.requestData()
        }
    }

}
