/*
 * Base fragment that inflates a view binding through a function given to its constructor, and puts
 * off loading data and wiring events until the first resume. The binding is created in
 * onCreateView, passed to initView in onViewCreated, and cleared in onDestroyView. Clearing it
 * also resets the first-load flag, so a recreated view loads again on its next resume. ToastEntity
 * values become toasts or show and hide the loading dialog.
 */
package com.qc31.baselibrary.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.qc31.baselibrary.custom.MLoadingDialog
import com.qc31.baselibrary.utils.toast

abstract class LazyFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    private var _binding: VB? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window checkNotNull throws
     * IllegalStateException.
     */
    protected val binding: VB
        get() = checkNotNull(_binding)

    private var isFirstLoad = true

    abstract fun initView(rootView: View)

    abstract fun initData()

    abstract fun initEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the parameter, and never
        // attaches to the container, because the framework adds the returned root itself.
        _binding = this.inflater.invoke(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isFirstLoad = true
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            initData()
            initEvent()
            isFirstLoad = false
        }
    }

    /**
     * 是否显示／隐藏loading
     */
    protected fun isShowLoading(isShow: Boolean) {
        if (isShow) {
            MLoadingDialog.showLoading(activity as Activity)
        } else {
            MLoadingDialog.dismiss()
        }
    }

    /**
     * 提示语显示,传入资源id
     */
    protected fun showToast(messageId: Int) {
        showToast(getString(messageId))
    }

    /**
     * 提示语显示,传入字符串
     */
    protected fun showToast(message: String) {
        requireActivity().toast(message)
    }

    /**
     * 根据ToastEntity显示提示语或loading
     */
    fun toastObserver(entity: ToastEntity) {
        // Order of precedence: non-empty text wins, then a non-zero resource id, and only when
        // both are absent does the loading flag show or dismiss the dialog.
        if (entity.toast.isNotEmpty()) {
            requireActivity().toast(entity.toast)
        } else if (entity.toastId != 0) {
            requireActivity().toast(entity.toastId)
        } else {
            isShowLoading(entity.isShowLoading)
        }
    }
}
