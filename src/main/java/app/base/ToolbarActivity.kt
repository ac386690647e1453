/*
 * Adds status bar handling to the base screen: after the base onCreate has set binding, it binds
 * the toolbar in the root and has ImmersionBar fit it to the status bar.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.binding.MultiViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.qc31.baselibrary.custom.MToolbar

abstract class ToolbarActivity<VB : ViewBinding> constructor(inflater: (LayoutInflater)->VB): BaseActivity<VB>(inflater)  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val toolbarBinding=MultiViewBinding.bindToolbar(binding.root)
        /* 标题栏适配状态栏 */
        ImmersionBar.with(this,false)
            .titleBar(toolbarBinding.contentView as MToolbar)
            .init()
    }
}
