/*
 * Runs the login screen, where a user signs in by account name or plate number with a password, or
 * by quick login when the password row is hidden. initViews binds the layout, the saved-account
 * list and the agreement links, and subscribes to the view model's and the app's event streams
 * with AutoDispose. Those streams fill the form, show alerts, remove rows or press the login
 * button again. initData wires the form controls, and doLogin sends the trimmed input to the view
 * model. The selected list entry, isModify and the view model's loginType decide which account
 * fillUserInfo writes into the fields.
 */
package com.qc31.gd_gps.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose.autoDisposable
import app.base.BaseActivity
import app.bus.LiveDataBus
import com.bumptech.glide.AppSession
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.UserInfo
import com.qc31.gd_gps.entity.KeyValue
import com.qc31.gd_gps.ui.popup.LoginPopup
import app.util2.AgreementSpan
import common.LoginEvents
import app.util2.AppFlags
import app.util2.TextInputFilter
import config.ProtocolUrls
import app.binding3.ActivityLoginBinding
import ext.afterTextChanged
import ext.loadUrlWithPlaceholder
import app.di.singleClick
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.binding.DualRecyclerBinding
import login.AccountConfig
import login.LoginViewModel
import app.media.MediaFiles
import app.dialog.ActivityPresenter
import app.dialog.KeyValuePopup
import app.util.ViewBindings
import app.dialog.KeyValueSelectListener
import app.storage.MmkvHolder
import com.qc31.baselibrary.utils.AppManager
import exit.ExitChecker
import app.locale.LanguageManager

class LoginActivity :
    BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * Bound in initViews from the included recycler layout; it is not usable before that call.
     */
    lateinit var mRecyclerVB: DualRecyclerBinding
    val adapter: LoginAdapter by lazy { LoginAdapter() }

    val viewModel: LoginViewModel by viewModels()
    private var userInfo: UserInfo? = null
    /**
     * Read from the launching intent; while true, fillUserInfo leaves the password empty even for
     * a remembered account.
     */
    private var isModify: Boolean = false

    private val loginPopup: LoginPopup by lazy { LoginPopup(this) }
    private val presenterDialog: ActivityPresenter by lazy { ActivityPresenter(this) }

    private val resultHandler: KeyValuePopup by lazy { KeyValuePopup(this) }

    private val guidePopup by lazy { GuidePopup(this) }

    var flagL = false

    override fun initViews() {
        // Applies the immersive status bar and offsets the title bar so it sits below it.
        ImmersionBar.with(this, false).apply { titleBar(vb.titleBar) }.init()

        mRecyclerVB = DualRecyclerBinding.bind(vb.includeRecycler)

        // Pans the window so the focused field stays above the soft keyboard instead of resizing
        // the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        isModify = intent.getBooleanExtra("isModify", false)
        if (intent.getBooleanExtra("login", false)) {
            // With the "login" extra set, every other activity is finished, so this screen is left
            // alone on the stack.
            AppManager.finishOtherActivities()
        }

        // A true "UpdateVersion" event asks for permission to install apps from unknown sources.
        // The download may end before this screen opens: the event held on the channel counts.
        LiveDataBus.get().with("UpdateVersion", Boolean::class.java).observeStick(this) {
            if (it) {
                app.historyline.map.ObserverDispatcher(this, 3).onChanged(it)
            }
        }

        // The switch row is shown only for two fixed server hosts; its selected state comes from
        // the view model, and for any other host the row is removed from the layout.
        if (ViewBindings.serverHost == "203.0.113.10") {
            vb.llSwitch.visibility = View.VISIBLE
            vb.ivSwitch.isSelected = viewModel.isSwitchOn()
        } else if (ViewBindings.serverHost == "203.0.113.20") {
            vb.llSwitch.visibility = View.VISIBLE
            vb.ivSwitch.isSelected = viewModel.isSwitchOn()
        } else {
            vb.llSwitch.visibility = View.GONE
        }

        //关闭手势滑动
        vb.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The account field takes both TextInputFilter rules and is capped at 50 characters.
        vb.etAccount.filters =
            arrayOf<InputFilter>(TextInputFilter(3), TextInputFilter(2), InputFilter.LengthFilter(50))
        // 设置布局管理器和适配器
        mRecyclerVB.listView.layoutManager = LinearLayoutManager(this)
        mRecyclerVB.listView.adapter = adapter

        // A tap on the selected row does nothing. Otherwise both rows are redrawn so the highlight
        // moves: with row 0 selected, a tap on row 2 redraws rows 0 and 2. The tapped entry is
        // then filled in as a user account.
        adapter.setOnItemClickListener { _, _, position ->
            if (position == adapter.selectedPosition) {
                return@setOnItemClickListener
            }
            val select = adapter.selectedPosition
            adapter.selectedPosition = position
            adapter.notifyItemChanged(select)
            adapter.notifyItemChanged(position)
            userInfo = adapter.data[position]
            userInfo?.let {
                fillUserInfo(it, "user")
            }
        }

        // This subscription is bound to the activity's scope.
        AppSession.userSession().d().hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe(LoginListConsumer(this))

        // Each error message from the view model opens its own alert.
        viewModel.errorMessageBus.hide()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                showErrorAlert(it)
            }

        AppSession.userSession().b().hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // The entry from this stream is only stored; it is shown when the user/car switch
                // next changes.
                showLoginOut(it)
            }

        viewModel.userInfoObservable
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Fills the form with the account the view model publishes, using the current
                // login type.
                fillUserInfo(it, viewModel.loginType)
            }

        LoginEvents.tmnInfoBus.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe {
                showErrorAlert(it)
            }

        LoginEvents.openGpsBus.hide()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                showErrorAlert(it)
            }

        LoginEvents.visitorBus.hide()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // An event on this bus starts a login with the form as it stands, through the same
                // path as the button.
                doLogin()
            }

        // The home mode sent after a login opens the first screen, as on the welcome screen.
        app.util2.MenuManager.statusViewModel.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe(app.popup.WelcomeEventConsumer(this, 3))

        // Replaces the saved-account list. The last entry is filled into the form, and an empty
        // list leaves the fields as they are.
        viewModel.saveListBus.observe(this) {
            adapter.setList(it)
            if (it.isNotEmpty()) {
                fillUserInfo(it.last(), viewModel.loginType)
            }
        }

        viewModel.regionsBus.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Repeats the login through the button's click handler once the view model emits
                // on this bus.
                vb.btnLogin.performClick()
            }

        viewModel.deleteBus.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe {
                // Removes the row at the adapter's selected position, and only when the view model
                // reports true.
                if (it) {
                    adapter.removeAt(adapter.selectedPosition)
                }
            }

        viewModel.authorizationBus.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDisposable(scopeProvider))
            .subscribe {
                vb.tvAuthorize.setText(R.string.authorize)
            }

        viewModel.messageBus.observe(this) {
            showErrorAlert(it)
        }

        // The spans use fixed character offsets into the localized agreement string, one set per
        // language. If that text changes, the offsets must change with it, or setSpan throws when
        // an offset passes the string's end.
        val agreement = getString(R.string.login_agreement)
        val span: SpannableStringBuilder
        val startIndex: Int
        val endIndex: Int
        val endIndex2: Int
        val endIndex3: Int
        if (LanguageManager.isEnglish()) {
            span = SpannableStringBuilder(agreement)
            startIndex = 21
            endIndex = 36
            endIndex2 = 40
            endIndex3 = 56
        } else {
            span = SpannableStringBuilder(agreement)
            endIndex2 = 14
            endIndex3 = 20
            startIndex = 7
            endIndex = 13
        }
        val span1 = AgreementSpan(getString(R.string.user_agreement), ProtocolUrls.userAgreementUrl)
        span.setSpan(span1, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val span2 = AgreementSpan(getString(R.string.privacy_agreement), ProtocolUrls.privacyUrl)
        span.setSpan(span2, endIndex2, endIndex3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        vb.tvAgreement.text = span
        // LinkMovementMethod is needed for taps on the spans to reach them; without it the text is
        // not clickable.
        vb.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        vb.etPassword.filters = arrayOf<InputFilter>(TextInputFilter(5))
        MmkvHolder.saveMMKV.decodeBool("isShowGuide", false)
        vb.tvVersion.text =
            "${getString(R.string.version)}: ${ViewBindings.versionName}"

        //有绑定设备
        if (AccountConfig.isEnabled() && AppSession.userSession().c().size > 1) {
            vb.drawerLayout.openDrawer(Gravity.END)
        }
    }

    override fun initData() {
        vb.etAccount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Gaining focus on the account field moves the password field's cursor to its end.
                vb.etPassword.setSelection(vb.etPassword.text.toString().length)
            }
        }
        vb.btnLogin.setOnClickListener {
            doLogin()
        }
        //是否显示
        vb.etAccount.afterTextChanged {
            // The clear icon stays INVISIBLE rather than GONE, so the layout keeps its space while
            // the field is empty.
            vb.ivClear.visibility =
                if (!TextUtils.isEmpty(it.toString())) View.VISIBLE else View.INVISIBLE
        }

        vb.rbUser.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                vb.rbCar.isChecked = false
                // Switching to user login masks the password again.
                vb.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Checked means a user login and unchecked a car login; the form shows that account.
            viewModel.loginType = if (isChecked) "user" else "car"
            userInfo?.let { fillUserInfo(it, viewModel.loginType) }
        }

        vb.cbShowPwd.setOnClickListener {
            vb.etPassword.transformationMethod =
                if (vb.cbShowPwd.isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            vb.etPassword.setSelection(vb.etPassword.text.toString().length)
        }

        //记住密码
        vb.cbRemember.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Unchecking remember also clears auto login, and checking auto login sets
                // remember below, so auto login is never left on without remember. Neither nested
                // change fires the other rule again.
                vb.cbAutoLogin.isChecked = false
            }
        }

        //自动登录
        vb.cbAutoLogin.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                //如果没保存密码更新保存，
                vb.cbRemember.isChecked = true
            }
        }

        vb.ivClear.singleClick {
            vb.etAccount.setText("")
        }

        //车牌登录
        vb.tvCarLogin.setOnClickListener {
            vb.tvCarLogin.isActivated = true
            vb.tvUserLogin.isActivated = false
        }
        // Hides the password row, which makes doLogin use quick login. The icon shows the inverse
        // of the view model's current switch state.
        vb.ivSwitch.setOnClickListener {
            vb.llPassword.visibility = View.GONE
            vb.ivSwitch.isSelected = !viewModel.isSwitchOn()
        }
        vb.tvUserLogin.setOnClickListener {
            vb.tvUserLogin.isActivated = true
            vb.tvCarLogin.isActivated = false
        }
        vb.tvPlateColor.singleClick {
            // The choices are the server's plate colours (dictionary PLATE_COLOR).
            val items = ArrayList(AppFlags.plateColors.orEmpty().map { KeyValue(it.id, it.name) })
            // The current colour id picks the initial entry. indexOfFirst gives -1 when no entry
            // matches, and coerceAtLeast turns that into 0, the first colour.
            resultHandler.showWithTitleRes(vb.tvPlateColor, R.string.plate_color, items,
                items.indexOfFirst { it.key == viewModel.colorId }.coerceAtLeast(0))
        }
        vb.etInput.afterTextChanged {
            // The login button is enabled only while the input field holds text.
            vb.btnLogin.isEnabled = !TextUtils.isEmpty(it.toString())
        }

        resultHandler.listener = KeyValueSelectListener { item, _ ->
            viewModel.colorId = item.key
            viewModel.plateColor = item.value
            vb.tvPlateColor.text = item.value
        }

        vb.tvAuthorize.setOnClickListener {
            loginPopup.show()
        }
        vb.tvRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    /**
     * Any type other than "user" fills the car fields. Passwords are filled only for remembered
     * accounts when isModify is false. Both cursors go to the end and the password is masked
     * again, so the show-password box never stays on after a refill.
     */
    private fun fillUserInfo(userInfo: UserInfo, type: String) {
        if (type == "user") {
            vb.etAccount.setText(userInfo.userName)
            vb.etAccount.setHint(R.string.content_mobile_num)
            if (userInfo.isRemember && !isModify) {
                vb.etPassword.setText(userInfo.userPwd)
            } else {
                vb.etPassword.setText("")
            }
            vb.rbUser.isChecked = true
            vb.cbRemember.isChecked = userInfo.isRemember
            vb.cbAutoLogin.isChecked = userInfo.isAuto
            // The authorized label and colour are set only here; nothing in this method resets
            // them when the account is not authorized.
            if (this.viewModel.userAuthorized) {
                vb.tvAuthorize.setText(R.string.authorize)
                vb.tvAuthorize.setTextColor(ContextCompat.getColor(this, R.color.colorSys89))
            }
        } else {
            vb.etAccount.setText(userInfo.carName)
            vb.etAccount.setHint(R.string.input_car_num)
            if (!isModify && userInfo.isCarRemember) {
                vb.etPassword.setText(userInfo.carPwd)
            } else {
                vb.etPassword.setText("")
            }
            vb.rbCar.isChecked = true
            vb.cbRemember.isChecked = userInfo.isCarRemember
            vb.cbAutoLogin.isChecked = userInfo.isCarAuto
            vb.tvPlateColor.text = userInfo.plateColor
            this.viewModel.colorId = userInfo.colorId
            // A colour counts as selected only when the saved id is non-empty, and the colour code
            // is derived from that id by the view model.
            this.viewModel.isColorSelected = userInfo.colorId.isNotEmpty()
            this.viewModel.plateColor = userInfo.plateColor
            this.viewModel.plateColorCode = this.viewModel.toColorCode(userInfo.colorId)
            // With no saved plate color, the first entry of PlateColors is filled in. If that list
            // is null or empty, the id and name become "".
            if (userInfo.colorId.isEmpty()) {
                // This fallback overwrites the id and name set just above.
                this.viewModel.colorId = AppFlags.plateColors?.firstOrNull()?.id ?: ""
                val colorName = AppFlags.plateColors?.firstOrNull()?.name ?: ""
                vb.tvPlateColor.text = colorName
                this.viewModel.plateColor = colorName
            }
            if (this.viewModel.carAuthorized) {
                vb.tvAuthorize.setText(R.string.authorize)
                vb.tvAuthorize.setTextColor(ContextCompat.getColor(this, R.color.colorSys89))
            }
        }
        // The cursor is moved after the text is set, because setText places it at the start.
        vb.etAccount.setSelection(vb.etAccount.text.toString().length)// 将光标移到最后
        vb.etPassword.setSelection(vb.etPassword.text.toString().length)// 将光标移到最后
        //隐藏密码
        vb.cbShowPwd.isChecked = false
        vb.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model's subscriptions are disposed here and cleared to null. onDestroy also
        // runs on a configuration change, so a running timer stops then too.
        viewModel.disposable?.dispose()
        viewModel.disposable = null
        viewModel.timerDisposable?.dispose()
        viewModel.timerDisposable = null
        // Open popups are dismissed so they are not left attached to a destroyed window.
        if (guidePopup.isShowing) {
            guidePopup.dismiss()
        }
        if (presenterDialog.isShowing) {
            presenterDialog.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is intercepted: when ExitChecker reports a repeat press the app exits, and the exit
        // toast is shown either way. Returning false without calling super keeps the default back
        // handling from closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //拦截返回键
            if (!ExitChecker.isFirstPress()) {
                AppManager.exitApp()
            }
            AppSession.showToast(this, R.string.exit_tip)
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Branding images are loaded only when a company id is set. With a network they come from
        // the URLs stored in MMKV; without one they come from local files.
        if (AppSession.companyId.isNotEmpty()) {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                vb.ivBg.loadUrlWithPlaceholder(
                    this,
                    MmkvHolder.defaultMMKV.decodeString("LoginBg", "") ?: "",
                    R.mipmap.default_svg
                ) //背景
                vb.ivLogo.loadUrlWithPlaceholder(
                    this,
                    MmkvHolder.defaultMMKV.decodeString("LoginLogo", "") ?: "",
                    R.mipmap.default_svg
                ) //logo
                return
            }
            // decodeFile returns null for a missing or unreadable file, and then the image already
            // shown is left in place.
            BitmapFactory.decodeFile(MediaFiles.bgLoginPath)?.let { vb.ivBg.setImageBitmap(it) }//背景
            BitmapFactory.decodeFile(MediaFiles.bgLoginLogoPath)?.let { vb.ivLogo.setImageBitmap(it) }//logo
        }
    }

    private var permissionDialog: AlertDialog? = null
    /**
     * Registered while the activity is constructed, because registerForActivityResult must be
     * called before the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The permission dialog closes on any return from the settings screen, whatever the
            // result; the downloaded update is then installed, or the dialog asks again.
            permissionDialog?.dismiss()
            app.historyline.map.ObserverDispatcher(this, 3).onChanged(true)
        }

    /**
     * Builds the permission dialog once and keeps it. Later calls only show it again if it is
     * hidden, so repeated update events never stack dialogs.
     */
    fun initPermission() {
        val dialog = permissionDialog
        if (dialog != null) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            val builder = AlertDialog.Builder(this, R.style.dialog_permission)
            val view = LayoutInflater.from(this).inflate(R.layout.layout_permission, null)
            builder.setView(view)
            permissionDialog = builder.create()

            val leftButton: Button = view.findViewById(R.id.btn_permission_left)
            val rightButton: Button = view.findViewById(R.id.btn_permission_right)
            val tvDialogTitle: TextView = view.findViewById(R.id.tv_dialog_title)

            tvDialogTitle.text = "请允许安装外部来源应用"
            leftButton.visibility = View.VISIBLE
            leftButton.setText(R.string.str_cancel)
            // Cancel only shows a toast, and the dialog stays open.
            leftButton.setOnClickListener { AppSession.showToast(this, R.string.str_tip_toast_one) }
            rightButton.setOnClickListener {
                // Opens the system page where this package can be allowed to install apps from
                // unknown sources; the return is handled by permissionLauncher.
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:$packageName")
                )
                permissionLauncher.launch(intent)
            }
            permissionDialog?.show()
        }
    }

    private fun doLogin() {
        // A visible password row means password login with the session's host and port and both
        // checkbox states. Otherwise a quick login is sent with only the trimmed account: a car
        // login adds the chosen colour id, and a user login passes an empty colour id.
        if (vb.llPassword.visibility == View.VISIBLE) {
            this.viewModel.loginByPassword(
                AppSession.host, AppSession.port,
                vb.etAccount.text.toString().trim(),
                vb.etPassword.text.toString().trim(),
                vb.cbRemember.isChecked,
                vb.cbAutoLogin.isChecked,
            )
            return
        }
        loginRequested = true
        if (viewModel.loginType == "car") {
            viewModel.quickLogin(
                vb.etAccount.text.toString().trim(),
                this.viewModel.colorId
            )
            return
        }
        viewModel.quickLogin(
            vb.etAccount.text.toString().trim(), ""
        )
    }

    private var loginRequested = false

    /** Shows a message (the server's answer or a refused form) in an alert with one button. */
    private fun showErrorAlert(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Resolves the string resource and shows it in the same one-button alert.
     */
    private fun showErrorAlert(resId: Int) = showErrorAlert(getString(resId))

    /** Keeps the selected platform entry, whose accounts the user/car switch shows. */
    private fun showLoginOut(info: UserInfo) {
        userInfo = info
    }

    class LoginAdapter :
        BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.text_gray_layout) {
        /**
         * Index of the highlighted row, starting at 0; the click listener updates it and requests
         * the redraws.
         */
        var selectedPosition = 0

        override fun convert(holder: BaseViewHolder, item: UserInfo) {
            // layoutPosition is compared with selectedPosition on every bind, so a row shows its
            // highlight only after notifyItemChanged rebinds it.
            val position = holder.layoutPosition
            holder.getView<TextView>(R.id.tv_platform).apply {
                text = item.platform
                isSelected = position == selectedPosition
            }
        }
    }
}
