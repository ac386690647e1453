/*
 * Screen for composing a text message and sending it. initViews sets up the toolbar, input filters
 * and view-model observers, and locks car selection when a carId extra is present; initData then
 * attaches the listeners. Clicks and text changes go to TextSendActionHandler and
 * CheckedStateListener instances chosen by integer code. The three result launchers deliver to
 * TextSendResultCallback with codes 0 to 2. finishedEvent toggles the inputs through
 * setViewsEnabled.
 */
package com.qc31.gd_gps.ui.main.other.text

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import com.qc31.gd_gps.databinding.ActivityTextSendBinding
import app.di.ViewUtils
import com.qc31.gd_gps.ui.main.other.text.CheckedStateListener
import app.util2.TextInputFilter
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

class TextSendActivity : ToolbarActivity<ActivityTextSendBinding>(ActivityTextSendBinding::inflate) {
    lateinit var mSureVB: MultiViewBinding
    /**
     * Set only in initViews when a carId extra arrives; setViewsEnabled reads it, so re-enabling
     * inputs never unlocks the passed-in car.
     */
    var hasCarId = false
    /** Car mode sends to one car; team mode sends to each car of a team. */
    var isCarMode = true
    val phrasePopup = lazy { PhrasePopup(this@TextSendActivity) }
    val viewModel by viewModels<TextViewModel>()
    val wrapperLazy = lazy { TextCarAdapter(this@TextSendActivity) }
    val carPopup = lazy { PopupFactory(this, 1).invoke() as CarPickerPopup }
    var isFirst = true
    /**
     * Launchers are registered as properties, during construction, because activity result
     * registration must happen before the activity is started.
     */
    val carLauncher = com.bumptech.glide.AppHelpers.registerResultLauncher(this, TextSendResultCallback(this, 0))
    val editLauncher = com.bumptech.glide.AppHelpers.registerResultLauncher(this, TextSendResultCallback(this, 1))
    val teamLauncher = com.bumptech.glide.AppHelpers.registerResultLauncher(this, TextSendResultCallback(this, 2))

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        mSureVB = MultiViewBinding.bindSure(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val title = getString(R.string.text_send_title)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)
        mSureVB.tvRight.setText(R.string.txt_0001)
        // Filters run in order, so the 200-character cap applies to TextInputFilter's output.
        binding.editTextContent.filters = arrayOf(TextInputFilter(4), InputFilter.LengthFilter(200))
        viewModel.type = "1"
        viewModel.observeToast().autoDispose(scopeProvider).subscribe(TextSendConsumer(this, 0))
        viewModel.subject.hide().autoDispose(scopeProvider).subscribe(TextSendConsumer(this, 1))
        // Observed results go to handler codes 6 and 0; initData uses codes 1 to 5 of the same
        // class for input events.
        viewModel.noteResult.observe(this, Observer { TextSendActionHandler(this, 6).invoke(it) })
        viewModel.listResult.observe(this, Observer { TextSendActionHandler(this, 0).invoke(it) })
        viewModel.finishedEvent.observe(this, Observer { setViewsEnabled(it) })

        // 传入车辆时锁定车辆选择
        val carId = intent.getStringExtra("carId")
        val plate = intent.getStringExtra("plate") ?: ""
        // The car id is stored in viewModel.teamId; a missing plate shows as empty text, and a
        // missing carId leaves every control unlocked.
        carId?.apply {
            hasCarId = true
            viewModel.teamId = carId
            binding.spinner.isEnabled = false
            binding.carName.isEnabled = false
            binding.carName.setHint(R.string.txt_0127)
            binding.carName.text = plate
        } ?: return
    }

    override fun initData() = with(binding) {
        tvTextClear.setOnClickListener(CheckedStateListener(this@TextSendActivity, 1))
        cbTextUrgent.setOnClickListener(CheckedStateListener(this@TextSendActivity, 2))
        cbTextDisplay.setOnClickListener(CheckedStateListener(this@TextSendActivity, 3))
        cbTextTTS.setOnClickListener(CheckedStateListener(this@TextSendActivity, 4))
        cbTextAdDisplay.setOnClickListener(CheckedStateListener(this@TextSendActivity, 0))
        // Every edit of the content goes to handler code 1, and clicks on fast-edit, car name,
        // confirm and normal go to codes 2 to 5.
        ViewUtils.textChanges(editTextContent, TextSendActionHandler(this@TextSendActivity, 1))
        ViewUtils.clicks(tvTextFastEdit, TextSendActionHandler(this@TextSendActivity, 2))
        ViewUtils.clicks(carName, TextSendActionHandler(this@TextSendActivity, 3))
        ViewUtils.clicks(mSureVB.tvRight, TextSendActionHandler(this@TextSendActivity, 4))
        ViewUtils.clicks(tvTextNormal, TextSendActionHandler(this@TextSendActivity, 5))
        // Reading phrasePopup.value builds the popup now, at event setup, rather than on first use.
        phrasePopup.value.callback = this@TextSendActivity
        spinner.onItemSelectedListener = CheckedStateListener(this@TextSendActivity, 4)
    }

    /**
     * Sets every input together; spinner and carName stay disabled while hasCarId.
     */
    fun setViewsEnabled(enabled: Boolean) = with(binding) {
        spinner.isEnabled = enabled && !hasCarId
        carName.isEnabled = enabled && !hasCarId
        cbTextUrgent.isEnabled = enabled
        cbTextDisplay.isEnabled = enabled
        cbTextTTS.isEnabled = enabled
        cbTextAdDisplay.isEnabled = enabled
        editTextContent.isEnabled = enabled
        tvTextNormal.isEnabled = enabled
        tvTextFastEdit.isEnabled = enabled
        tvTextClear.isEnabled = enabled
    }
}
