/*
 * Base activity for layouts that include the views of IncludeSelectSureBinding. initView binds
 * that section from the root so subclasses can reach it through mSureVB.
 */
package com.qc31.gd_gps

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding

abstract class BaseSureActivity<VB : ViewBinding>(inflater: (LayoutInflater) -> VB) : BaseBarActivity<VB>(inflater) {
    protected lateinit var mSureVB: IncludeSelectSureBinding

    override fun initView() {
        // mSureVB is unset until this runs, so a subclass that overrides initView must call super
        // before using it.
        mSureVB = IncludeSelectSureBinding.bind(binding.root)

    }
}
