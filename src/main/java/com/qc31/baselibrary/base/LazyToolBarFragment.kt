/*
 * Lazy-loading base fragment that also applies ImmersionBar's titleBar setting to a toolbar view
 * chosen by the subclass. onCreateView inflates the binding and, when toolbarView returns
 * non-null, initialises ImmersionBar for that view. onDestroyView destroys the ImmersionBar state
 * and clears the binding. Data and events load once per view, on the first resume.
 */
package com.qc31.baselibrary.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MLoadingDialog
import com.qc31.baselibrary.rx.RxUtil

abstract class LazyToolBarFragment<VB : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB) :
    Fragment() {

    protected val scopeProvider: AndroidLifecycleScopeProvider by lazy {
        // Unlike the sibling fragments, this scope comes from RxUtil.bindLifecycle_2 rather than a
        // direct ON_DESTROY provider.
        RxUtil.bindLifecycle_2(this)
    }

    private var _binding: VB? = null

    protected val binding: VB
        get() = checkNotNull(_binding)

    private var isFirstLoad = true

    abstract fun initView(rootView: View)

    abstract fun initData()

    abstract fun initEvent()

    /**
     * Called with the freshly inflated root; returning null skips the ImmersionBar setup entirely.
     */
    abstract fun toolbarView(rootView: View): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = this.inflater.invoke(layoutInflater, container, false)
        toolbarView(binding.root)?.let {
            ImmersionBar.with(this)
                .titleBar(it)
                .init()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ImmersionBar.destroy(this)
        // Reset so that a fragment whose view is recreated, for example after returning from the
        // back stack, runs initData and initEvent again.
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
}
