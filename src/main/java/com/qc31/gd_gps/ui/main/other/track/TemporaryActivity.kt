/*
 * Runs a temporary track query: the user enters a terminal number and an auth code, and the
 * confirm button copies both into TemporaryViewModel and calls track(). The view model drives the
 * screen through streams for toasts, terminal info text and the empty-list state. It also sends
 * resultData, which enables or disables the confirm button. Both fields start from the view
 * model's saved values, and both the car choice row and the launcher result call refreshCar().
 */
package com.qc31.gd_gps.ui.main.other.track

import android.view.View
import androidx.activity.viewModels
import autodispose2.autoDispose
import app.base.TypedBindingActivity
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import app.binding3.ChooseBinding
import app.binding3.TemporaryBinding
import extensions.clicks
import extensions.textChanges
import temporary.TemporaryViewModel

import androidx.activity.result.contract.ActivityResultContracts
class TemporaryActivity : TypedBindingActivity<TemporaryBinding>(TemporaryBinding::inflate, 1) {
    val viewModel: TemporaryViewModel
            by viewModels()
    lateinit var mChooseVB: ChooseBinding

    /**
     * Any return from the launched screen, whatever its result, refreshes the car.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshCar()
    }

    override fun initViews() {
        super.initViews()
        // ChooseBinding binds views inside the same root, so mChooseVB and binding work on one
        // layout.
        mChooseVB = ChooseBinding.bind(binding.root)
        val title = getString(R.string.text_temporary_query_ttl)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)

        // The cursor is placed after the pre-filled text so typing continues at its end.
        binding.tmTerminalIdEdit.setText(viewModel.tmnNo)
        binding.tmTerminalIdEdit.setSelection(binding.tmTerminalIdEdit.text.length)
        binding.tmAuthEdit.setText(viewModel.tmnKey)
        binding.tmAuthEdit.setSelection(binding.tmAuthEdit.text.length)
        sureBinding.tvSure.setText(R.string.text_start_query)

        // The view model's warnings (an empty terminal number or code) and errors.
        viewModel.observeToast().autoDispose(scopeProvider).subscribe { showToast(it) }
        viewModel.observeTmnInfo().autoDispose(scopeProvider).subscribe {
            mChooseVB.tvDisplay.text = it
        }

        // true hides the list and shows the empty view, and false does the reverse.
        viewModel.observeEmpty().hide().autoDispose(scopeProvider).subscribe {
            if (it) {
                binding.tmnList.visibility = View.GONE
                binding.emptyList.visibility = View.VISIBLE
            } else {
                binding.tmnList.visibility = View.VISIBLE
                binding.emptyList.visibility = View.GONE
            }
        }

        viewModel.resultData.observe(this) {
            // resultData decides whether the confirm button can be pressed.
            sureBinding.tvSure.isEnabled = it
        }
    }

    override fun initData() {
        binding.clearIdImg.setOnClickListener {
            binding.tmTerminalIdEdit.setText("")
        }
        binding.clearAuthImg.setOnClickListener {
            binding.tmAuthEdit.setText("")
        }

        binding.tmTerminalIdEdit.textChanges {
            if (it.isNullOrEmpty()) {
                binding.clearIdImg.visibility = View.GONE
            } else {
                binding.clearIdImg.visibility = View.VISIBLE
            }
        }
        binding.tmAuthEdit.textChanges {
            if (it.isNullOrEmpty()) {
                binding.clearAuthImg.visibility = View.GONE
            } else {
                binding.clearAuthImg.visibility = View.VISIBLE
            }
        }

        mChooseVB.chooseLayout.clicks {
            viewModel.refreshCar()
        }
        sureBinding.tvSure.clicks {
            // A null text becomes "", so the view model always receives strings before track()
            // runs.
            val tmnid = binding.tmTerminalIdEdit.text?.toString() ?: ""
            val auth = binding.tmAuthEdit.text?.toString() ?: ""

            viewModel.tmnNo = tmnid
            viewModel.tmnKey = auth
            viewModel.track()
        }
    }
}
