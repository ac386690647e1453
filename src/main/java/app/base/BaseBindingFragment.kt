/*
 * Base fragment that builds its view from a binding factory passed to the constructor and gives
 * subclasses a fixed startup order. onCreateView runs the factory and returns the binding root,
 * and onViewCreated hands that view to bindViews. The first onResume after creation runs initView
 * and then loadData. onDestroy drops the binding and rearms the first-load flag. Helpers show or
 * dismiss the shared loading dialog and show toasts from text, resource ids or a ToastEntity.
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
import com.qc31.baselibrary.entity.ToastEntity

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment {

    private var _binding: VB? = null

    /** Set from onCreateView until onDestroy. */
    val binding: VB
        /**
         * Reading this before onCreateView or after onDestroy throws NullPointerException.
         */
        @JvmName("bindingVB") get() = _binding!!

    /**
     * Gives Java callers a getBinding method. The getter above is renamed bindingVB so the two JVM
     * names do not clash.
     */
    fun getBinding(): VB = binding

    /**
     * Guards initView and loadData so they run on the first onResume only, not on every return to
     * the foreground.
     */
    private var firstLoad = true

    /**
     * Disposal scope for AutoDispose subscriptions; it ends when the fragment reaches ON_DESTROY.
     */
    val scopeProvider: AndroidLifecycleScopeProvider by unsafeLazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    abstract fun initView()

    abstract fun loadData()


    /**
     * true shows the dialog for the host activity. false dismisses the shared dialog only when one
     * exists and is showing, so a repeated false does nothing.
     */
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
     * Text wins over the resource id. An entry with empty text and id 0 carries no message, so it
     * switches the loading dialog by isShowLoading instead. Example: toast empty, toastId 0 and
     * isShowLoading true shows the dialog.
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
        // this.inflater is the stored binding factory, not the parameter. It is fed the fragment's
        // own layoutInflater and attachToParent false, because the returned root is attached by
        // the fragment manager.
        _binding = this.inflater(layoutInflater, container, false)
        return binding.root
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }
}
