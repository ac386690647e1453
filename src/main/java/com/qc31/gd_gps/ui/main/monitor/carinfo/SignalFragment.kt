/*
 * Shows the vehicle's signal states from the "carInfo" message as numbered name/value rows.
 * handleData maps each sgnStts entry into a KeyValueEntity and replaces the adapter's list.
 * convert then writes each row's position, name and value as they are.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.base.LazyFragment
import app.bus.LiveDataBus
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentSignBinding
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.entity.monitor.LocationEntity

/**
 * 车辆信号状态
 */
class SignalFragment : LazyFragment<FragmentSignBinding>(FragmentSignBinding::inflate) {

    inner class SignalAdapter :
        BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_signal) {
        override fun convert(holder: BaseViewHolder, item: KeyValueEntity) {
            // Numbering starts at 1 and, unlike the reminder list, is not zero-padded.
            holder.setText(R.id.tvSRNum, "${holder.adapterPosition + 1}")
            holder.setText(R.id.tvSRTitle, item.key)
            holder.setText(R.id.tvSRValue, item.value)
        }
    }

    private val mAdapter by lazy { SignalAdapter() }

    override fun initView(view: View) {
        binding.recyclerRS.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerRS.adapter = mAdapter
    }

    override fun initData() {
        LiveDataBus.get().with("carInfo", LocationEntity.ListBean::class.java).observeStick(this) {
            handleData(it)
        }
    }

    private fun handleData(listBeans: LocationEntity.ListBean) {
        val list = mutableListOf<KeyValueEntity>()
        // Entries keep their received order, and an empty sgnStts empties the list.
        listBeans.sgnStts.forEach {
            list.add(KeyValueEntity(it.name, it.value))
        }
        // The whole list is replaced, so each new message fully supersedes the previous one.
        mAdapter.setList(list)
    }

    override fun initEvent() {
    }


}
