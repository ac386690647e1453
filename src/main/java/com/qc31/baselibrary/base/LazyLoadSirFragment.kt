/*
 * Works like the plain lazy-loading base fragment, except that the inflated root is registered
 * with LoadSir's default service. The view returned to the framework is therefore LoadSir's
 * wrapping layout, not the binding root. Data and events are still set up once per view, on the
 * first resume. A reload tap on a LoadSir state view calls onNetReload, which does nothing unless
 * overridden.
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
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.baselibrary.custom.MLoadingDialog
import com.qc31.baselibrary.utils.toast

abstract class LazyLoadSirFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
Fragment() {

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
    }

    /**
     * Assigned in each onCreateView; reading it before the first view is created throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var loadService: LoadService<Any>

    private var _binding: VB? = null

    protected val binding: VB
        get() = checkNotNull(_binding)

    private var isFirstLoad = true

    abstract fun initView(rootView: View)

    abstract fun initData()

    abstract fun initEvent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = this.inflater.invoke(layoutInflater, container, false)
        // Registration must come after the binding exists because it wraps binding.root; the
        // lambda forwards LoadSir's retry callback to onNetReload.
        loadService = LoadSir.getDefault().register(binding.root) { v -> onNetReload(v) }
        return loadService.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the wrapper is what onCreateView returned, the view passed here is LoadSir's
        // layout, not binding.root.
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

    protected open fun onNetReload(v: View) {}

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
        // Text takes priority over the resource id; an entity with neither only toggles the
        // loading dialog.
        if (entity.toast.isNotEmpty()) {
            requireActivity().toast(entity.toast)
        } else if (entity.toastId != 0) {
            requireActivity().toast(entity.toastId)
        } else {
            isShowLoading(entity.isShowLoading)
        }
    }
}
