/*
 * Binds the included recycler layout from the root view in initView, so subclasses that override
 * initView must call super before using mRecyclerVB.
 */
package com.qc31.baselibrary.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.qc31.baselibrary.databinding.IncludeRecyclerMathBinding

abstract class BaseRecycleActivity<VB: ViewBinding> constructor(inflater: (inflater: LayoutInflater)->VB): BaseBarActivity<VB>(inflater) {
    protected lateinit var mRecyclerVB: IncludeRecyclerMathBinding

    override fun initView() {
        this.mRecyclerVB = IncludeRecyclerMathBinding.bind(binding.root)
    }
}
