/*
 * Same base fragment as the plain binding variant, except that the binding root is registered with
 * the default LoadSir, which wraps it in its own layout. onCreateView inflates the binding,
 * registers the root with a LoadReloadListener and returns the wrapper. As a result, the
 * fragment's view and the view passed to bindViews are that wrapper rather than the binding root.
 * The first onResume runs initView and then loadData, and onDestroy clears the binding and rearms
 * that order. The loading dialog and toast helpers behave as in the plain variant.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.analytics.LoadingDialogHelper
import util.unsafeLazy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.bumptech.glide.AppSession
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.entity.ToastEntity

abstract class BaseLoadSirFragment<VB : ViewBinding> : Fragment {

    private var _binding: VB? = null

    /** Set from onCreateView until onDestroy. */
    val binding: VB
        @JvmName("bindingVB") get() = _binding!!

    fun getBinding(): VB = binding
    /**
     * Stays true until the first onResume after creation has run initView and loadData.
     */
    private var firstLoad = true
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadService: LoadService<*>
    val scopeProvider: AndroidLifecycleScopeProvider by unsafeLazy { AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY) }

    abstract fun initView()

    abstract fun loadData()

    /**
     * Java-visible accessor named requireLoadService so it does not clash with the JVM getter of
     * the public loadService property.
     */
    @JvmName("requireLoadService") fun getLoadService(): LoadService<*>{
        return loadService
    }

    fun showLoading(loading: Boolean) {
        when {
            loading -> {
                LoadingDialogHelper.showLoadingDialog(activity as Activity)
            }

            else -> {
                val dialog = LoadingDialogHelper.alertDialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    fun showToast(messageId: Int) {
        showToastMessage(getString(messageId))
    }

    fun showToastMessage(message: String) {
        AppSession.showToast(requireActivity(), message)
    }

    /**
     * Priority is non-empty text first, then a nonzero resource id. Otherwise the loading dialog
     * is shown or hidden by isShowLoading.
     */
    fun handleToast(toastInfo: ToastEntity) {
        if (toastInfo.toast.isNotEmpty()) {
            AppSession.showToast(requireActivity(), toastInfo.toast)
        } else if (toastInfo.toastId != 0) {
            AppSession.showToast(requireActivity(), toastInfo.toastId)
        } else {
            showLoading(toastInfo.isShowLoading)
        }
    }
    abstract fun bindViews(view: View)

    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    constructor(inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) : super() {
        this.inflater = inflater
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the stored binding factory with the fragment's layoutInflater and no attach, so
        // only the LoadSir wrapper is placed in the container.
        _binding = this.inflater(layoutInflater, container, false)
        // binding was assigned on the line above. The binding root is
        // registered before the wrapper is returned.
        loadService = LoadSir.getDefault().register(binding.root, LoadReloadListener(this))
        // Returning the wrapper instead of binding.root is what puts the LoadSir layout into the
        // fragment's view hierarchy.
        return loadService.loadLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        firstLoad = true
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (firstLoad) {
            initView()
            loadData()
            firstLoad = false
        }
    }

    /**
     * Final here, so subclasses set up views only through bindViews, which receives the LoadSir
     * wrapper.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }
}
