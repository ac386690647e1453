package com.qc31.gd_gps.ui.main.other.text

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.base.ToolbarActivity
import app.binding.MultiViewBinding
import app.binding3.TextSendBinding
import app.di.ViewUtils
import com.qc31.gd_gps.ui.main.other.text.CheckedStateListener
import app.util2.KeyValueFilter
import autodispose2.autoDispose
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R

/**
 * Text sending screen. A "carId" extra locks car selection to that car.
 */
class TextSendActivity : ToolbarActivity<TextSendBinding>(TextSendBinding::inflate) {
    lateinit var mSureVB: MultiViewBinding
    var hasCarId = false
    val popupLazy = lazy { PhrasePopup(this@TextSendActivity) }
    val viewModel by viewModels<TextViewModel>()
    val wrapperLazy = lazy { TextCarAdapter(this@TextSendActivity) }
    var isFirst = true
    val resultLauncherA = com.bumptech.glide.d_2.I(this, TextSendResultHandler(this, 0))
    val resultLauncherB = com.bumptech.glide.d_2.I(this, TextSendResultHandler(this, 1))
    val resultLauncherC = com.bumptech.glide.d_2.I(this, TextSendResultHandler(this, 2))

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mSureVB = MultiViewBinding.bind(binding.root)
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val title = getString(R.string.text_send_title)
        findViewById<MToolbar>(R.id.toolbar).setTitleText(title)
        mSureVB.tvRight.setText(R.string.txt_0001)
        // Filters run in order, so the 200-character cap applies to KeyValueFilter's output.
        binding.content.filters = arrayOf(KeyValueFilter(4), InputFilter.LengthFilter(200))
        viewModel.type = "1"
        viewModel.stateChanges().autoDispose(scopeProvider).subscribe(TextSendConsumer(this, 0))
        viewModel.resultSubject().hide().autoDispose(scopeProvider).subscribe(TextSendConsumer(this, 1))
        viewModel.sendResult.observe(this, Observer(TextSendResultCallback(this, 6)))
        viewModel.cars.observe(this, Observer(TextSendResultCallback(this, 0)))
        viewModel.sendState.observe(this, Observer(TextSendResultCallback(this, 7)))

        // 传入车辆时锁定车辆选择
        val carId = intent.getStringExtra("carId")
        // A missing plate shows as empty text, but locking still happens whenever carId is
        // present.
        val plate = intent.getStringExtra("plate") ?: ""
        carId?.apply {
            hasCarId = true
            viewModel.carId = carId
            binding.spinner.isEnabled = false
            binding.tvCar.isEnabled = false
            binding.tvCar.setHint(R.string.txt_0127)
            binding.tvCar.text = plate
        } ?: return
    }

    override fun initEvent() = with(binding) {
        btnSend.setOnClickListener(TextSendActionHandler(this@TextSendActivity, 1))
        tvPhrase.setOnClickListener(TextSendActionHandler(this@TextSendActivity, 2))
        tvStart.setOnClickListener(TextSendActionHandler(this@TextSendActivity, 3))
        tvEnd.setOnClickListener(TextSendActionHandler(this@TextSendActivity, 4))
        tvClear.setOnClickListener(TextSendActionHandler(this@TextSendActivity, 0))
        ViewUtils.textChanges(content, TextSendResultCallback(this@TextSendActivity, 1))
        ViewUtils.clicks(tvPreview, TextSendResultCallback(this@TextSendActivity, 2))
        ViewUtils.clicks(tvCar, TextSendResultCallback(this@TextSendActivity, 3))
        ViewUtils.clicks(mSureVB.tvRight, TextSendResultCallback(this@TextSendActivity, 4))
        ViewUtils.clicks(tvRecord, TextSendResultCallback(this@TextSendActivity, 5))
        // Reading popupLazy.value builds the popup now, at event setup, rather than on first use.
        popupLazy.value.callbackDispatcher = com.bumptech.glide.f(this@TextSendActivity, 1)
        spinner.onItemSelectedListener = CheckedStateListener(this@TextSendActivity, 4)
    }

    /**
     * Sets every input together, including spinner and tvCar, regardless of hasCarId.
     */
    fun setViewsEnabled(enabled: Boolean) = with(binding) {
        spinner.isEnabled = enabled
        tvCar.isEnabled = enabled
        tvPhrase.isEnabled = enabled
        tvStart.isEnabled = enabled
        tvEnd.isEnabled = enabled
        tvClear.isEnabled = enabled
        content.isEnabled = enabled
        tvRecord.isEnabled = enabled
        tvPreview.isEnabled = enabled
        btnSend.isEnabled = enabled
    }
}
