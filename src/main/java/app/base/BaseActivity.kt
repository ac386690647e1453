/*
 * Sets up every screen built on it. onCreate inflates the binding through the supplied inflater,
 * shows it, and then calls the subclass's initViews and initData in that order. It also registers
 * the screen in CacheManager's activity list and NetworkChangeReceiver's listeners, and onDestroy
 * undoes both. onResume checks connectivity and passes the result to showLoadingDialog. The
 * loading spinner lives in LoadingDialogHelper's shared fields, which showProgress drives and
 * onDestroy clears.
 */
package app.base

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import app.analytics.LoadingDialogHelper
import app.analytics.MessageDialog
import app.bus.LiveDataBus
import app.callbacks.CallbackAdapter
import app.choose.CallbackHandler
import app.click.WifiSettingsClickListener
import app.locale.CacheManager
import app.locale.Logger
import app.netstate.NetworkChangeReceiver
import app.netstate.NetworkStateListener
import app.status.AppStatusManager
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.qc31.baselibrary.R
import com.qc31.baselibrary.entity.ToastEntity
import kotlin.system.exitProcess

abstract class BaseActivity<VB : ViewBinding> constructor (val inflater: (LayoutInflater)->VB) : AppCompatActivity(),
    NetworkStateListener {
    /**
     * The JVM name bindingVB keeps this getter from clashing with the getBinding() function below,
     * which has the same JVM signature; reading it before onCreate sets it throws.
     */
    lateinit var binding: VB
        @JvmName("bindingVB") get
    fun getBinding(): VB = binding
    val vb: VB get() = binding

    /**
     * Created on first read and tied to this screen's lifecycle events.
     */
    val autoDisposeScope: AndroidLifecycleScopeProvider by lazy { AndroidLifecycleScopeProvider.from(
        this
    )}
    val scopeProvider: AndroidLifecycleScopeProvider get() = autoDisposeScope

    /* 跳转首页 */
    var isHome = false
    /* 网络提示弹窗 */
    var loadingDialog: MessageDialog? = null

    
    /** 显示加载中 */
    fun showProgress(isShow: Boolean) {
        // Hiding dismisses only a helper dialog that is showing; a null dialog is ignored.
        if (isShow) {
            LoadingDialogHelper.showLoadingDialog(this)
        } else {
            /* 隐藏 */
            val loadingAlert=LoadingDialogHelper.alertDialog
            if (loadingAlert?.isShowing==true) {
                loadingAlert.dismiss()
            }
        }
    }

    /**
     * The flag reads as online: false shows the message dialog with the loading text, creating it
     * once and reusing it afterwards; true only dismisses a dialog that is showing.
     */
    override fun showLoadingDialog(boolean: Boolean) {
        if (!boolean) {
            val loadingDialog2 = loadingDialog
            if (loadingDialog2 == null) {
                loadingDialog = MessageDialog(this, WifiSettingsClickListener(this), 18)
            }
            loadingDialog?.showMessage(getString(R.string.loading))
        } else {
            val loadingDialog2 = loadingDialog
            if (loadingDialog2 != null && loadingDialog2.isShowing) {
                loadingDialog2.dismiss()
            }
        }
    }

    /* 跳转UI */
    fun startActivityEx() {
        // When no home screen class is set, nothing happens and this screen stays open.
        val activity = com.bumptech.glide.AppHelpers.homeActivity
        if (activity != null) {
            val intent = Intent(this, activity)
            startActivity(intent)
            finish()
        }
    }

    /* 显示Toast */
    fun showToast(toastEntity: ToastEntity) {
        // Text wins over the string id, and the id wins over the loading flag: an entity with
        // empty text, id 0 and isShowLoading true shows the spinner.
        if (toastEntity.toast.isNotEmpty()) {
            com.bumptech.glide.AppSession.showToast(this, toastEntity.toast)
        } else if (toastEntity.toastId != 0) {
            com.bumptech.glide.AppSession.showToast(this, toastEntity.toastId)
        } else {
            showProgress(toastEntity.isShowLoading)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any status other than -1 sets the screen up; -1 relaunches the app instead.
        if (AppStatusManager.instance.appStatus != -1) {
            // binding must exist before setContentView and before initViews, where subclasses read
            // it.
            binding = inflater(layoutInflater)
            isHome = intent.getBooleanExtra("isHome", false)
            /* 根节点 */
            setContentView(binding.root)
            /* 处理窗口边衬区 */
            ViewCompat.setOnApplyWindowInsetsListener(binding.root, CallbackAdapter(7))
            /* 加载公共视图 */
            initViews()
            /* 加载数据 */
            initData()
            // 添加到activity工具类
            CacheManager.activities.add(this)
            /* 监听网络变化的接口 */
            synchronized(NetworkChangeReceiver.dispatcher) {
                // Added and removed under the same lock on the dispatcher, so changes made here to
                // the shared listener list are serialized with other code holding that lock.
                NetworkChangeReceiver.listeners.add(this)
            }
            /* 监听重建activity */
            LiveDataBus.get().getChannel("recreate", Any::class.java)
                .observe(this, FunctionObserver(CallbackHandler(this, 23), 0))
            return
        }
        /* 应用状态异常时重新启动应用 */
        val launchIntent=
            baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)!!
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(launchIntent)
        // exitProcess never returns, so subclass onCreate code that runs after super always has a
        // binding.
        exitProcess(0)
    }

    abstract fun initViews()
    
    abstract fun initData()

    override fun onDestroy() {
        super.onDestroy()
        /* 移除activity集合中的对象 */
        CacheManager.activities.remove(this)
        /* 在页面销毁的时候 关闭网络提示弹窗 */
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
            loadingDialog = null
        }
        Logger.log("上下文   clear     ")
        // The helper's dialog, activity reference and animator are shared fields, so destroying
        // any screen dismisses and drops them, including a spinner shown for another screen.
        val loadingAlert=LoadingDialogHelper.alertDialog
        if (loadingAlert?.isShowing==true) {
            loadingAlert.dismiss()
        }
        LoadingDialogHelper.alertDialog=null
        LoadingDialogHelper.activityWeakReference?.clear()
        LoadingDialogHelper.activityWeakReference=null
        LoadingDialogHelper.loadingAnimator?.cancel()
        LoadingDialogHelper.loadingAnimator=null
        synchronized(NetworkChangeReceiver.dispatcher) {
            NetworkChangeReceiver.listeners.remove(this)
        }
    }



    /* 按返回键处理 */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // In home mode, back goes to the home screen and returns false without calling super, even
        // when no home screen is set.
        if (keyCode==KeyEvent.KEYCODE_BACK&&isHome) {
            startActivityEx()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /* 继承显示网络开关 */
    override fun onResume() {
        super.onResume()
        /* 默认显示网络状态是否为true 为true则关掉网络提示视图 */
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no active network; that counts as offline and
        // shows the dialog.
        val info = connectivityManager.activeNetworkInfo
        val isAvailable = info != null && info.isAvailable
        /* 显示网络状态 */
        showLoadingDialog(isAvailable)
    }


    /** Shows or hides the loading dialog. */
    fun showLoading(isShow: Boolean) = showProgress(isShow)

    /** Shows a short message. */
    fun showToast(msg: String) = com.bumptech.glide.AppSession.showToast(this, msg)

    /** Shows msg as a toast; an empty msg shows nothing. */
    fun setToastMsg(msg: String) {
        if (msg.isNotEmpty()) showToast(msg)
    }

    /** Finishes the screen half a second later, so a message shown just before stays readable. */
    fun finishWithDelay() {
        window.decorView.postDelayed({ finish() }, 500L)
    }

    /** Leaves a home-mode screen for the screen set as home (see startActivityEx). */
    fun navigateToLauncher() = startActivityEx()

    /** Shows a view model's toast entity: its text, its string, or the loading state. */
    fun toastHudInfo(toastEntity: ToastEntity) = showToast(toastEntity)

    /** Every screen shows the language chosen on the language screen (LanguageManager). */
    override fun attachBaseContext(newBase: android.content.Context) {
        super.attachBaseContext(app.locale.LanguageManager.createLocalizedContext(newBase, ""))
    }
}
