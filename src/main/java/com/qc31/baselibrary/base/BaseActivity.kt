/*
 * Base activity that inflates a view binding through its constructor function and then runs
 * initView and setListener in onCreate, so subclasses can use binding from initView on. It
 * registers with AppManager and NetChangerReceiver on create and unregisters on destroy. It shows
 * one reusable MessageDialog when the network is lost and dismisses it when the network returns.
 * toastObserver turns a ToastEntity from a view model into a toast or the shared loading dialog.
 * The base context is wrapped by Language, and the requested uiMode is kept when the configuration
 * is overridden.
 */
package com.qc31.baselibrary.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.qc31.baselibrary.R
import com.qc31.baselibrary.custom.MLoadingDialog
import com.qc31.baselibrary.custom.MToast
import com.qc31.baselibrary.custom.MessageDialog
import com.qc31.baselibrary.network.NetChangerReceiver
import com.qc31.baselibrary.network.NetUtil
import com.qc31.baselibrary.network.OnNetChangerListener
import com.qc31.baselibrary.rx.RxUtil
import com.qc31.baselibrary.utils.AppManager
import com.qc31.baselibrary.utils.Language
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.zClass

abstract class BaseActivity<VB: ViewBinding> constructor(private val inflater:(inflater: LayoutInflater)->VB): AppCompatActivity() , OnNetChangerListener {
    abstract fun initView()
    abstract fun setListener()
    lateinit var binding: VB
    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy { RxUtil.bindLifecycle_2(this) }

    protected var isHome = false
    // 弹窗
    private var dialog: MessageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = inflater(layoutInflater)
        // onKeyDown reads this flag to decide whether back opens the home screen.
        isHome = intent.getBooleanExtra("isHome", false)
        setContentView(binding.root)
        initView()
        setListener()
        AppManager.attach(this)
        NetChangerReceiver.addListener(this)
    }

    override fun onResume() {
        super.onResume()
        // 在activity恢复可见时主动检查一次网络状态
        onDisconnect(NetUtil.isAvailable(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.detach(this)
        dismissDialog()
        dialog = null
        MLoadingDialog.clear()
        MToast.cancel()
        NetChangerReceiver.removeListener(this)
    }

    /**
     * onResume passes NetUtil.isAvailable here, so true closes the dialog and false shows the
     * settings prompt.
     */
    override fun onDisconnect(isDisconnect: Boolean) {
        // 网络可用时关闭弹窗，否则弹窗提示
        if (isDisconnect) {
            dismissDialog()
            return
        }
        showNetDialog(R.string.toast_net_available)
    }


    private fun showNetDialog(message: Int) = showDialog(getString(message))

    private fun showDialog(message: String) {
        // The dialog is created once and reused; its button opens the wireless settings.
        if (dialog == null) dialog = MessageDialog(this, positive = R.string.dialog_setting, clickListener = { NetUtil.openWirelessSettings(this) })
        dialog?.show(message)
    }

    /** 关闭弹窗 **/
    private fun dismissDialog() {
        if (dialog?.isShowing == true) dialog?.dismiss()
    }

    /**
     * 是否显示loading设置
     * @param isShow Boolean
     */
    fun isShowLoading(isShow: Boolean) {
        if (isShow) MLoadingDialog.showLoading(this)
        else MLoadingDialog.dismiss()
    }

    /**
     * 统一检测toastentity的信息是否弹窗
     * @param entity ToastEntity
     */
    fun toastObserver(entity: ToastEntity) {
        // Checks in priority order: a text toast, then a resource toast (0 means unset), then the
        // loading flag. An entity with toast = "x" therefore never changes the loading dialog.
        if (entity.toast.isNotEmpty()) {
            toast(entity.toast)
            return
        }
        if (entity.toastId != 0) {
            this.toast(entity.toastId)
            return
        }
        this.isShowLoading(entity.isShowLoading)
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            // Keeps the requested uiMode and copies the rest of the configuration from the base
            // context's resources.
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val language = Language.instance
        super.attachBaseContext(language.attachBaseContext(newBase))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Starts the home screen on back for isHome screens, then still lets super handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && isHome) {
            startHomeActivity()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 启动主界面
     */

    protected fun startHomeActivity() {
        // Does nothing when zClass is null; otherwise starts that activity and finishes this one.
        zClass?.let {
            startActivity(Intent(this, it))
            finish()
        }
    }
}
