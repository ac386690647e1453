/*
 * Adds a toolbar to BaseActivity. After the base onCreate has inflated the content, it binds the
 * included toolbar from the root view and registers it as the ImmersionBar title bar.
 */
package com.qc31.baselibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.databinding.IncludeToolbarBinding

/**
 * @Des: 带topbar的基础界面
 */
abstract class BaseBarActivity<VB: ViewBinding> constructor(inflater:(inflater: LayoutInflater)->VB) : BaseActivity<VB>(inflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarBinding = IncludeToolbarBinding.bind(binding.root)
        ImmersionBar.with(this).titleBar(toolbarBinding.mToolbar).init()
    }
}
