/*
 * Displays one list of alarm rows in a vertical RecyclerView, switching the load-state view
 * between an empty placeholder and the list.
 */
package com.qc31.gd_gps.ui.main.monitor.alldata

import android.view.View
import com.qc31.gd_gps.entity.AlarmInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.qc31.baselibrary.base.LazyLoadSirFragment
import com.qc31.baselibrary.callback.EmptyCallback
import com.qc31.baselibrary.databinding.IncludeRecyclerMathMBinding

/**
 * @Desc	报警状态结果item
 */
class AlarmStateItemFragment<T : AlarmInfo> : LazyLoadSirFragment<IncludeRecyclerMathMBinding>(IncludeRecyclerMathMBinding::inflate) {
    private val mAdapter by lazy { AlarmStateAdapter() }

    override fun initView(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    /** 数据处理完后回调 */
    fun setData(data: List<T>) {
        // On an empty list, only the empty callback is shown and the adapter keeps whatever rows
        // it held before.
        if (data.isEmpty()) loadService.showCallback(EmptyCallback::class.java)
        else {
            loadService.showSuccess()
            mAdapter.setList(data)
        }
    }
}
