/*
 * Login screen for entering an account and password against a chosen host, with a banner, an
 * agreement checkbox and clickable links to the user agreement and privacy pages. Shortly after
 * each resume, and on every return from FastCodeActivity, it checks the clipboard for a
 * "KEY"-tagged entry. When that entry decrypts to a host and port, a HostSelectPopup shows them
 * and sets the protocol spinner. Login, navigation and finish signals come from SetHostViewModel
 * and MenuManager streams bound to this screen's lifecycle. onDestroy clears dialogs and static
 * references held by AppUtils and AlertHelper.
 */
package com.qc31.gd_gps.ui.main.home.host

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import app.AppContext
import app.base.BaseActivity
import app.binding3.SetHostBinding
import ext.onClick
import ext.onTextChanged
import app.handlers.HostCallbacks
import app.handlers.HostLoginDialog
import app.handlers.HostSelectPopup
import app.handlers.SecondaryPopup
import app.handlers.SetHostNavigationConsumer
import app.handlers.SetHostViewModel
import app.historyline.map.SpinnerItemListener
import app.util2.AppUtils
import app.locale.BusyState
import app.locale.DesDecryptor
import app.locale.LanguageManager
import app.locale.Logger
import app.login.BannerPagerAdapter
import app.storage.MmkvHolder
import app.ui.widget.AlertHelper
import app.util2.AgreementSpan
import app.util2.MenuManager
import autodispose2.autoDispose
import com.bumptech.glide.AppSession
import config.ProtocolUrls
import com.qc31.gd_gps.R
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import androidx.activity.result.contract.ActivityResultContracts
class SetHostActivity : BaseActivity<SetHostBinding>(SetHostBinding::inflate) {

    /**
     * This flag is set when the clipboard popup is first shown, and nothing in this class resets
     * it. The popup therefore appears at most once per instance, however often the clipboard is
     * checked.
     */
    var popupShown = false
    @JvmField var hostChecked: Boolean = false
    private var hostPopup: HostSelectPopup? = null
    @JvmField var backDisabled = false

    val viewModel: SetHostViewModel by viewModels()

    /**
     * The result code is ignored: any return from FastCodeActivity triggers another clipboard
     * check.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showHostFromClipboard()
    }
    private val hostDialog by lazy {
        HostLoginDialog(this)
    }
    private val loadingDialog8 by lazy {
        SecondaryPopup(this)
    }

    override fun initViews() {

        Logger.d("-------****-----" + LanguageManager.currentCode)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        val imagesArray = mutableListOf<Any>(
            R.mipmap.host_home_bg1,
            R.mipmap.host_home_bg2,
        )
        val bannerAdapter = BannerPagerAdapter(imagesArray)

        binding.banner.apply {
            setAdapter(bannerAdapter)
            setIndicator(RectangleIndicator(this@SetHostActivity))
            setIndicatorSelectedWidth(BannerUtils.dp2px(12f).toInt())
            setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
            setIndicatorRadius(0)
        }
        // This replaces the RectangleIndicator set just above, so the banner shows a
        // CircleIndicator.
        binding.banner.apply {
            setIndicator(CircleIndicator(this@SetHostActivity))
        }

        AlertHelper.init(this)

        viewModel.observeToast().observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider)
            .subscribe {
                showToast(it)
            }
        // Each login event goes to SetHostNavigationConsumer along with this activity and the
        // value 1.
        viewModel.loginEvent.hide()
            .autoDispose(scopeProvider)
            .subscribe(SetHostNavigationConsumer(this, 1))
        // Any emission from MenuManager.statusViewModel closes this screen.
        MenuManager.statusViewModel.hide()
            .autoDispose(scopeProvider)
            .subscribe {
                finish()
            }

        viewModel.listState.observe(this) {
            binding.etPort.requestFocus()
        }
        viewModel.busyState.observe(this) {
            // The busy state drives the agreement checkbox's selected flag, which is the same flag
            // the login button passes on.
            binding.ivCheck.isSelected = it
        }

        // The saved "isChecked" flag is read from storage only when AppContext is initialized;
        // otherwise the box starts unchecked.
        val isCheck = if (AppContext.isInitialized()) {
            MmkvHolder.saveMMKV.decodeBool("isChecked", false)
        } else false

        binding.ivCheck.isSelected = isCheck

        // 获取富文本内容
        val string = getString(R.string.login_1)
        var spanString: SpannableStringBuilder
        var start: Int
        var end: Int
        var start2: Int
        var end2: Int
        // start/end and start2/end2 are fixed character ranges within login_1 for the two link
        // spans, one pair per language. They must be kept in step with that string's text in each
        // translation.
        when (LanguageManager.isEnglish()) {
            true -> {
                spanString = SpannableStringBuilder(string)
                start = 21
                end = 36
                start2 = 40
                end2 = 56
            }
            false -> {
                spanString = SpannableStringBuilder(string)
                start = 7
                end = 13
                start2 = 14
                end2 = 20
            }
        }
        // 设置点击事件/改变文本的颜色
        spanString.setSpan(AgreementSpan(
            getString(R.string.login_9), ProtocolUrls.userAgreementUrl),
            start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spanString.setSpan(AgreementSpan(
            getString(R.string.login_10), ProtocolUrls.privacyUrl),
            start2, end2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 给TextView添加显示富文本
        binding.tvAgreement.text = spanString

        // 设置可点击
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        AlertHelper.listener = HostCallbacks(this)
    }

    override fun initData() {

        binding.etHost.onTextChanged {
            viewModel.account = it
        }

        // Copies whatever the field already holds, so the view model has a password even if the
        // user never edits it.
        viewModel.password = binding.etPort.text.toString()

        binding.etPort.onTextChanged {
            viewModel.password = it
        }
        binding.btnPaste.onClick {
            showHostFromClipboard()
        }
        binding.btnFastCode.onClick {
            val intent = Intent(this, FastCodeActivity::class.java)
            activityLauncher.launch(intent)
        }
        binding.btnScan.onClick {
            hostDialog.show()
        }

        // Tapping either the label or the box toggles the same selected flag.
        binding.tvCheck.setOnClickListener {
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }
        binding.ivCheck.setOnClickListener {
            binding.ivCheck.isSelected = !binding.ivCheck.isSelected
        }
        binding.btnLogin.setOnClickListener {
            // The checkbox's current selected state is passed to login.
            viewModel.login(binding.ivCheck.isSelected)
        }

        binding.spinnerProtocol.onItemSelectedListener = SpinnerItemListener(this)
    }

    fun showHostFromClipboard() {
        val clipboardManager = getSystemService(
            CLIPBOARD_SERVICE) as ClipboardManager

        var text = ""
        if (clipboardManager.hasPrimaryClip()) {
            val clipData: ClipData? = clipboardManager.primaryClip
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val itemAt = clipData.getItemAt(i)
                    val str: CharSequence = (itemAt.coerceToText(this))
                    text = text + str
                }
            }
        }

        if (text.isNotEmpty()) {
            val clipKey = text.split("#:")
            if (clipKey.size > 1 && clipKey[0].contains("KEY")) {
                val deKey = DesDecryptor.decrypt(clipKey[1])

                val section = deKey.split(":")
                // Too few parts ends the check quietly and leaves popupShown false, so a later
                // check can still show the popup.
                if (section.size < 2) return
                val https = text.contains("#HTTPS")

                // 显示弹窗
                if (hostPopup == null) {
                    // The popup is created once and reused on later checks.
                    hostPopup = HostSelectPopup(this)
                }
                if (!popupShown) {
                    popupShown = true
                    hostPopup?.let { pop ->
                        val view = window.decorView
                        val host = section[0]
                        val port = section[1]
                        pop.host = host
                        pop.port = port

                        val prefix = if (https) "https://" else "http://"

                        (pop.binding.firstText as TextView).text = pop.contentView.context.getString(
                            R.string.host_input) + ":" + prefix + host

                        val port2 = pop.contentView.context.getString(R.string.port_input) + ":" + port

                        (pop.binding.secondText as TextView).text = port2

                        pop.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0)

                        val select = if (https) 1 else 0
                        pop.activity.binding.spinnerProtocol.setSelection(select, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The clipboard check runs on every resume, 500 ms later, posted through etHost.
        binding.etHost.postDelayed({ showHostFromClipboard() }, 500L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup is dismissed and released only if it is showing.
        hostPopup?.let { pop ->
            if (pop.isShowing) {
                hostPopup?.dismiss()
                hostPopup = null
            }
        }
        // Reading isShowing creates the lazy SecondaryPopup if it was never used before.
        if (loadingDialog8.isShowing) {
            loadingDialog8.dismiss()
        }

        Logger.d("\u4e0a\u4e0b\u6587   clear     ")
        // Clears the static dialog, context and animator held by AppUtils, and the dialog and
        // activity reference held by AlertHelper, so none of them keep pointing at this destroyed
        // activity.
        AppUtils.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        AppUtils.dialog = null
        AppUtils.contextRef?.clear()
        AppUtils.contextRef = null
        AppUtils.animator?.cancel()
        AppUtils.animator = null

        AlertHelper.dismiss()
        AlertHelper.dialog = null
        AlertHelper.activityRef?.clear()
        AlertHelper.activityRef = null
    }

    /**
     * When backDisabled is set or BusyState reports busy, a back press returns false without
     * calling super, which skips the default back handling. The busy case also shows the main_91
     * toast.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backDisabled) return false
            if (BusyState.isBusy()) {
                AppSession.showToast(this, R.string.main_91)
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        // Read (and dropped) by the Java listeners before they touch this screen.
        const val defaultIndex = 0
        const val NO_VALUE = 0
    }
}
