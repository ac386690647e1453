/*
 * Binds one AddLeakAnalysis per card. Each card holds a nested list of its cgqList entries plus
 * time, address and total lines. isLeak picks one of two label sets, and the no-argument
 * constructor picks the first. The total drops minus signs and adds the entry count: "-12.5" with
 * 3 entries shows "12.5  3" followed by UnitStrings.e.
 */
package com.qc31.gd_gps.ui.main.sensor.analysis

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.UnitStrings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AddLeakAnalysis

class AddLeakAdapter(isLeak: Boolean) : BaseQuickAdapter<AddLeakAnalysis, BaseViewHolder>(R.layout.item_fuel_add) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    constructor() : this(true)

    /**
     * Lazy, so the adapter's context is read only at the first bind, once the adapter is in use.
     */
    private val stimeLabel by lazy {
        context.getString(if (isLeak) R.string.stime else R.string.capacity)
    }

    private val addrLabel by lazy {
        context.getString(if (isLeak) R.string.leak_position else R.string.the_leak)
    }

    private val totalLabel by lazy {
        context.getString(if (isLeak) R.string.total else R.string.drain_out)
    }

    override fun convert(holder: BaseViewHolder, item: AddLeakAnalysis) {
        val pos = holder.layoutPosition + 1
        holder.setText(R.id.tvNumber, if (pos < 10) "0$pos" else pos.toString())
        // Every bind gives the nested list a new layout manager and an ItemOilAdapter over a copy
        // of cgqList. A recycled card never shows an earlier item's entries.
        val rvList = holder.getView<RecyclerView>(R.id.rvList)
        rvList.layoutManager = LinearLayoutManager(context)
        val adapter = ItemOilAdapter(R.layout.item_driver_oil, item.cgqList.toMutableList())
        rvList.adapter = adapter

        val tvStimes = holder.getView<LeftRightTextView>(R.id.ldCar)
        val tvTitles = holder.getView<TextView>(R.id.tvTitles)
        val tvAddres = holder.getView<TextView>(R.id.tvAddres)
        val ldTeam = holder.getView<LeftRightTextView>(R.id.ldTotal)

        tvStimes.setLeftTitle(stimeLabel)
        tvStimes.setRightText(item.stime)
        tvTitles.text = addrLabel
        tvAddres.text = item.addr
        ldTeam.setLeftTitle(totalLabel)
        ldTeam.setRightText(item.total.replace("-", "") + "  " + item.cgqList.size + UnitStrings.e)
    }
}
