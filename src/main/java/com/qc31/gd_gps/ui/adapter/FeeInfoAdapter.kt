/*
 * Binds fee records into one shared item layout. The feeType string, fixed when the adapter is
 * built, decides for each row which labels to set, which values to fill and which rows to hide.
 * The activity is used only once, to read the currency, oil price, oil capacity and mileage unit
 * strings that are appended to the numbers. Because feeType never changes for an adapter, every
 * row takes the same branch of convert, so rows hidden by that branch are never needed by another
 * row of the same list. Remarks in every branch pass through orDefaultText.
 */
package com.qc31.gd_gps.ui.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AddOilFee
import com.qc31.gd_gps.entity.BaseFee
import com.qc31.gd_gps.entity.InsureFee
import com.qc31.gd_gps.entity.RepairFee
import com.qc31.gd_gps.entity.TrafficFee
import com.qc31.gd_gps.ui.main.report.fee.FeeDetailActivity

class FeeInfoAdapter<Y: BaseFee>(activity: FeeDetailActivity, val feeType: String)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_fee_info, null) {
    /**
     * Unit strings are read once when the adapter is built, not on each bind; a value such as 12.5
     * is shown as "12.5 " followed by the currency unit.
     */
    val currencyUnit = activity.getString(R.string.unit_currency)
    val priceUnit = activity.getString(R.string.unit_oil_price)
    val capacityUnit = activity.getString(R.string.unit_oil_capacity)
    val mileUnit = activity.getString(R.string.unit_mile_short)

    /**
     * Null or empty input gives the no_data string; any other text, even a single space, is
     * returned as it is.
     */
    fun orDefaultText(value: String?): String {
        return if (value.isNullOrEmpty()) context.getString(R.string.no_data) else "$value";
    }

    // The same item layout is reused for every fee type; each type relabels and hides rows.
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a BaseFee, and the branches below cast it further to the entity that
        // matches feeType; a mismatch throws ClassCastException during binding.
        item as BaseFee
        val tvFeeDate: LeftRightTextView = holder.getView(R.id.tvFeeDate)
        val tvOilType: LeftRightTextView = holder.getView(R.id.tvOilType)
        val tvCapacity: LeftRightTextView = holder.getView(R.id.tvCapacity)
        val tvUnitPrice: LeftRightTextView = holder.getView(R.id.tvUnitPrice)
        val tvInsureCompany: LeftRightTextView = holder.getView(R.id.tvInsureCompany)
        val tvInsureCode: LeftRightTextView = holder.getView(R.id.tvInsureCode)
        val tvInsureStart: LeftRightTextView = holder.getView(R.id.tvInsureStart)
        val tvInsureEnd: LeftRightTextView = holder.getView(R.id.tvInsureEnd)
        val tvFirstFee: LeftRightTextView = holder.getView(R.id.tvFirstFee)
        val tvSecondFee: LeftRightTextView = holder.getView(R.id.tvSecondFee)
        val tvTotalFee: LeftRightTextView = holder.getView(R.id.tvTotalFee)
        val llIconInfo = holder.getView<LinearLayout>(R.id.llIconInfo)
        // layoutPosition is zero-based, so the first row shows 01; positions below 10 get a
        // leading zero, so 9 shows 09 and 10 shows 10.
        val position = holder.layoutPosition + 1
        holder.setText(R.id.tvIndex, if (position < 10) "0$position" else "${position}")
        // A feeType that matches no branch leaves the layout's own titles and values, with only
        // the index set.
        when(feeType) {
            "FeeOther" -> {
                // Other fees use only BaseFee fields: the date, the total shown on the second-fee
                // row, and the remark.
                llIconInfo.visibility = View.GONE
                tvFirstFee.visibility = View.GONE
                tvTotalFee.visibility = View.GONE
                tvFeeDate.setLeftTitle(R.string.fee_date)
                tvFeeDate.setRightText(item.feeDate)
                tvSecondFee.setLeftTitle(R.string.fee_value)
                tvSecondFee.setRightText("${item.totalFee} $currencyUnit")
                holder.setText(R.id.tvRemark, orDefaultText(item.remark))
            }
            "FeeTraffic" -> {
                // Traffic keeps the layout's default left titles and only fills the values: high
                // road, bridge, stop car, wash car, other and total fees.
                item as TrafficFee.InfoEntity
                tvFeeDate.setRightText(item.feeDate)
                tvOilType.setRightText("${item.highRoadFee} $currencyUnit")
                tvCapacity.setRightText("${item.bridgeFee} $currencyUnit")
                tvUnitPrice.setRightText("${item.stopCarFee} $currencyUnit")
                tvFirstFee.setRightText("${item.washCarFee} $currencyUnit")
                tvSecondFee.setRightText("${item.otherFee} $currencyUnit")
                tvTotalFee.setRightText("${item.totalFee} $currencyUnit")
                holder.setText(R.id.tvRemark, orDefaultText(item.remark))
            }
            "FeeAddOil" -> {
                item as AddOilFee.InfoEntity
                tvFeeDate.setLeftTitle(R.string.add_oil_date)
                tvOilType.setLeftTitle(R.string.add_oil_type)
                tvCapacity.setLeftTitle(R.string.add_oil_capacity)
                tvUnitPrice.setLeftTitle(R.string.add_oil_price)
                tvFirstFee.setLeftTitle(R.string.mileage)
                // Refuelling has no second fee, and the first-fee row is relabelled to show the
                // mile value with the mile unit.
                tvSecondFee.visibility = View.GONE

                tvFeeDate.setRightText(item.feeDate)
                tvOilType.setRightText("${item.oilType} ")
                tvCapacity.setRightText("${item.capacity} $capacityUnit")
                tvUnitPrice.setRightText("${item.unitPrice} $priceUnit")
                tvTotalFee.setRightText("${item.totalFee} $currencyUnit")
                tvFirstFee.setRightText("${item.mile} $mileUnit")
                holder.setText(R.id.tvRemark, orDefaultText(item.remark))
            }
            "FeeYearVrf" -> {
                // Yearly fees hide the icon block and show their total on the first-fee row only.
                llIconInfo.visibility = View.GONE
                tvSecondFee.visibility = View.GONE
                tvTotalFee.visibility = View.GONE
                tvFeeDate.setLeftTitle(R.string.feeYear_date)
                tvFeeDate.setRightText(item.feeDate)
                tvFirstFee.setLeftTitle(R.string.feeYear_value)
                tvFirstFee.setRightText("${item.totalFee} $currencyUnit")
                holder.setText(R.id.tvRemark, orDefaultText(item.remark))
            }
            "FeeRepair" -> {
                item as RepairFee.InfoEntity
                tvFeeDate.setLeftTitle(R.string.repair_fee_date)
                tvOilType.setLeftTitle(R.string.repair_man_hour_fee)
                tvCapacity.setLeftTitle(R.string.repair_manage_fee)
                tvUnitPrice.setLeftTitle(R.string.repair_parts_fee)
                tvFirstFee.setLeftTitle(R.string.repair_process_fee)
                tvFeeDate.setRightText(item.feeDate)
                tvOilType.setRightText("${item.manHourFee} $currencyUnit")
                tvCapacity.setRightText("${item.manageFee} $currencyUnit")
                tvUnitPrice.setRightText("${item.partsFee} $currencyUnit")
                tvFirstFee.setRightText("${item.procFee} $currencyUnit")
                tvSecondFee.setRightText("${item.othreFee} $currencyUnit")
                tvTotalFee.setRightText("${item.totalFee} $currencyUnit")
                // Driver, process, item and shop rows are made visible only in this branch.
                val tvDriver: LeftRightTextView = holder.getView(R.id.tvDriver)
                val tvProcess: LeftRightTextView = holder.getView(R.id.tvProcess)
                val tvRepairItem: LeftRightTextView = holder.getView(R.id.tvRepairItem)
                val tvRepairShop: LeftRightTextView = holder.getView(R.id.tvRepairShop)
                // These rows are set visible here because no other branch shows them; remark4 and
                // attachment fill the item and shop rows.
                tvDriver.visibility = View.VISIBLE
                tvProcess.visibility = View.VISIBLE
                tvRepairItem.visibility = View.VISIBLE
                tvRepairShop.visibility = View.VISIBLE
                // A null driver, person, item or shop shows empty text, not the no-data string
                // used for remarks.
                tvDriver.setRightText(item.driverName ?: "")
                tvProcess.setRightText(item.person ?: "")
                tvRepairItem.setRightText(item.remark4 ?: "")
                tvRepairShop.setRightText(item.attachment ?: "")
                holder.setText(R.id.tvRemark, orDefaultText(item.remark))
            }
            "FeeInsure" -> {
                item as InsureFee.InfoEntity
                // The insurance block, which holds the company, code, start date and end date, is
                // shown only in this branch, while the icon block is hidden.
                holder.setVisible(R.id.llInsure, true)
                llIconInfo.visibility = View.GONE
                tvFeeDate.setLeftTitle(R.string.insure_date)
                tvFirstFee.setLeftTitle(R.string.insure_syx)
                tvSecondFee.setLeftTitle(R.string.insure_jqx)

                tvFeeDate.setRightText(item.feeDate)
                tvInsureCompany.setRightText(item.insuurCmp)
                tvInsureCode.setRightText(item.insureCode)
                tvInsureStart.setRightText(item.startDate)
                tvInsureEnd.setRightText(item.endDate)
                // syxFee and jqxFee fill the first and second fee rows, whose titles were set
                // above.
                tvFirstFee.setRightText("${item.syxFee} $currencyUnit")
                tvSecondFee.setRightText("${item.jqxFee} $currencyUnit")
                tvTotalFee.setRightText("${item.totalFee} $currencyUnit")
                holder.setText(R.id.tvRemark, orDefaultText(item.remark))
            }
        }
    }

}
