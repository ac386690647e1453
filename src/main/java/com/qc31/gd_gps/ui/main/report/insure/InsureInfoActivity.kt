package com.qc31.gd_gps.ui.main.report.insure

import app.base.RecyclerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ItemInsureDetailBinding
import com.qc31.gd_gps.entity.report.InsuranceEntity

/** The insurance policies of one car ("data"), titled with its plate ("title"). */
class InsureInfoActivity : RecyclerActivity() {

    override fun initViews() {
        findViewById<MToolbar>(R.id.toolbar).setTitle(intent.getStringExtra("title") ?: "")
        super.initViews()
    }

    override fun initData() {}

    override fun setupAdapter() {
        val adapter = InsureAdapter()
        recyclerView.adapter = adapter
        adapter.setList(intent.getParcelableArrayListExtra<InsuranceEntity.InfoEntity>("data"))
    }

    private class InsureAdapter :
        BaseQuickAdapter<InsuranceEntity.InfoEntity, BaseViewHolder>(R.layout.item_insure_detail) {
        override fun convert(holder: BaseViewHolder, item: InsuranceEntity.InfoEntity) {
            val row = ItemInsureDetailBinding.bind(holder.itemView)
            row.lrTvInsureCompany.setRightText(item.insuranceCmp)
            row.lrTvInsureCode.setRightText(item.insuranceCode)
            row.lrTvInsureAgent.setRightText(item.agent)
            row.lrTvInsurePhone.setRightText(item.phone)
            row.lrTvInsurePrice.setRightText(item.realPrice.toString())
            row.lrTvInsureStartTime.setRightText(item.effectiveTime)
            row.lrTvInsureEndTime.setRightText(item.failureTime)
            row.lrTvInsureRemindDay.setRightText(item.advanceRemindDays.toString())
            row.lrTvInsureClaims.setRightText(item.claims ?: "")
        }
    }
}
