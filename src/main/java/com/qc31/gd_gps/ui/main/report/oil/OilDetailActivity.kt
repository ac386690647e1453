/*
 * Shows each record of the oil detail entity held by DataUtil as a card in a vertical list, with
 * the title taken from the launching intent. initView reads the shared entity and hands its
 * resultList to the inner adapter, whose convert fills one card per record with a numbered header,
 * an address and values carrying unit suffixes.
 */
package com.qc31.gd_gps.ui.main.report.oil

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.base.BaseRecycleActivity
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.gd_gps.entity.report.OilDetailEntity
import com.qc31.gd_gps.utils.DataUtil

class OilDetailActivity :BaseRecycleActivity<ActivityToolbarListBinding>(ActivityToolbarListBinding::inflate) {


    override fun initView() {
        super.initView()
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.mToolbar)
        ToolbarHelper.setToolbar(this,intent.getStringExtra("title")?:"")
        val  detailEntity = DataUtil.getOilDetailEntity()
        // Null when DataUtil holds no entity, and the null list is passed to the adapter as is.
        val recordList = detailEntity?.resultList
        mRecyclerVB.recyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerVB.recyclerView.adapter = OilDetailAdapter(this,recordList)
    }

    override fun setListener() {

    }

    inner class OilDetailAdapter(mContext: Context,data: ArrayList<OilDetailEntity.InfoEntity>?): BaseQuickAdapter<OilDetailEntity.InfoEntity, BaseViewHolder>(R.layout.item_oil_detail, data) {

        /**
         * Unit strings are read once when the adapter is built, not on every bind.
         */
        private val unitSpeed = mContext.getString(R.string.unit_speed)
        private val unitMile = mContext.getString(R.string.unit_mile)
        private val unitRise = mContext.getString(R.string.unit_rise)

        override fun convert(holder: BaseViewHolder, item: OilDetailEntity.InfoEntity) {
            // adapterPosition is zero-based, so the first card is numbered 1.
            var itemNum = holder.adapterPosition + 1
            // Single digits are padded to two characters: position 0 shows "01", position 9 shows
            // "10", and numbers of 100 or more keep all their digits.
            val formatNum = if (itemNum<10) "0$itemNum" else "$itemNum"
            holder.setText(R.id.tv_item_num,formatNum)
                .setText(R.id.tv_address,item.locDesc)

            val rlTvOilAnalogValue = holder.getView<LeftRightTextView>(R.id.rl_tv_oil_analog_value)
            rlTvOilAnalogValue.setRightText(item.moniStts)
            val rlTvOilTestValue = holder.getView<LeftRightTextView>(R.id.rl_tv_oil_test_value)
            rlTvOilTestValue.setRightText(item.anaShowValue + unitRise)
            val rlTvOilTime = holder.getView<LeftRightTextView>(R.id.rl_tv_oil_time)
            rlTvOilTime.setRightText(item.reportTime)
            val rlTvOilSpeed = holder.getView<LeftRightTextView>(R.id.rl_tv_oil_speed)
            // A null speed shows as "0" followed by the speed unit.
            rlTvOilSpeed.setRightText((item.speed?:"0")+" "+unitSpeed)
            val rlTvOilTotalMile = holder.getView<LeftRightTextView>(R.id.rl_tv_oil_total_mile)
            // mileCount is divided by 1000.0 before display, so 12345 shows as "12.345" plus the
            // mileage unit.
            rlTvOilTotalMile.setRightText((item.mileCount.toDouble() /1000.0).toString()+" "+unitMile)
        }
    }
}
