/*
 * Lists the vehicle's reminders from the "carInfo" message as numbered rows. Each message rebuilds
 * a key/value list from reminds and replaces the adapter's contents. The adapter splits each value
 * on commas into a date text and an overdue text. mAdapter is created lazily on first access and
 * is shared by initView, which attaches it, and handleData, which fills it.
 */
package com.qc31.gd_gps.ui.main.monitor.carinfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.base.LazyFragment
import app.bus.LiveDataBus
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.FragmentRemindBinding
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.entity.monitor.LocationEntity

/**
 * 车辆信息提醒
 */
class RemindFragment : LazyFragment<FragmentRemindBinding>(FragmentRemindBinding::inflate) {

    inner class RemindAdapter :
        BaseQuickAdapter<KeyValueEntity, BaseViewHolder>(R.layout.item_remind) {
        override fun convert(holder: BaseViewHolder, item: KeyValueEntity) {
            // split always returns at least one element, so value[0] exists even for an empty
            // value; "x,y" gives two parts.
            val value = item.value.split(",")
            // item_remind hides these four by default; only this tab fills them.
            listOf(R.id.tvSRNum, R.id.tvSRTitle, R.id.tvSRDate, R.id.tvSROver).forEach { holder.setGone(it, false) }
            // 序号不足两位时补零
            val num = holder.adapterPosition + 1
            // Position 0 shows "01" and position 11 shows "12".
            holder.setText(R.id.tvSRNum, if (num < 10) "0$num" else "$num")
            holder.setText(R.id.tvSRTitle, item.key)
            // Only the first two parts are shown, so a third part is dropped. A value without
            // commas fills the date and clears the overdue text, so a recycled row keeps no old
            // text.
            if (value.size > 1) {
                holder.setText(R.id.tvSRDate, value[0])
                holder.setText(R.id.tvSROver, value[1])
            } else {
                holder.setText(R.id.tvSRDate, value[0])
                holder.setText(R.id.tvSROver, "")
            }
        }
    }

    private val mAdapter by lazy { RemindAdapter() }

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
        // Reminders keep their received order, and an empty list empties the view.
        listBeans.reminds.forEach {
            list.add(KeyValueEntity(it.name, it.value))
        }
        // setList replaces the contents rather than appending, so repeated messages don't
        // duplicate rows.
        mAdapter.setList(list)
    }

    override fun initEvent() {
    }


}
