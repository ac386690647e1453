/*
 * Base activity for layouts that contain the views of three included bindings. initView binds each
 * of them from the same root so subclasses reach every section through its own field.
 */
package com.qc31.gd_gps

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.gd_gps.databinding.IncludeChooseCarTimeBinding
import com.qc31.gd_gps.databinding.IncludeRecyclerWrapBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding

abstract class BaseTimeActivity<VB : ViewBinding>(inflater: (LayoutInflater) -> VB) : BaseBarActivity<VB>(inflater) {
    lateinit var mTimeVB: IncludeChooseCarTimeBinding
    lateinit var mRecyclerVB: IncludeRecyclerWrapBinding
    lateinit var mSureVB: IncludeSelectSureBinding

    override fun initView() {
        // All three bind against one root, so each included layout's views must be in it. The
        // fields stay unset until a subclass override calls super.
        mTimeVB = IncludeChooseCarTimeBinding.bind(binding.root)
        mRecyclerVB = IncludeRecyclerWrapBinding.bind(binding.root)
        mSureVB = IncludeSelectSureBinding.bind(binding.root)

    }


}
