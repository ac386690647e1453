/*
 * List screen with a fixed toolbar layout. initView binds the included RecyclerView, gives it a
 * vertical LinearLayoutManager, then calls initRecyclerView, where subclasses set up the list.
 */
package com.qc31.baselibrary.base

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qc31.baselibrary.databinding.ActivityToolbarRecyclerTopBinding
import com.qc31.baselibrary.databinding.IncludeRecyclerMathBinding

/**
 * @Des：带topbar的列表基础界面
 */
abstract class BaseToolbarRecycleActivity : BaseBarActivity<ActivityToolbarRecyclerTopBinding>(ActivityToolbarRecyclerTopBinding::inflate) {
    protected lateinit var mRecycler: RecyclerView

    protected lateinit var mLayoutManger: LinearLayoutManager


    override fun initView() {
        this.mRecycler =
            IncludeRecyclerMathBinding.bind(binding.root).recyclerView
        mLayoutManger = LinearLayoutManager(this)
        mRecycler.layoutManager = mLayoutManger
        // Runs last, so mRecycler and mLayoutManger are both set when initRecyclerView runs.
        initRecyclerView()
    }

    /** 初始化recycler **/
    abstract fun initRecyclerView()

    /** 初始化recyclerview的头部 **/
    abstract fun initHeadView(): View
}
