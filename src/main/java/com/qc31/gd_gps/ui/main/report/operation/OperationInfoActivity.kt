/*
 * Lists arrears or expiry records passed in through the intent, one card per record, under a fixed
 * title. initViews reads the list, sets the title, uses a linear layout and fills an
 * OPerationAdapter. The adapter numbers each row and shows the car, plate, team, expiry and report
 * fields of the record. initData does nothing.
 */
package com.qc31.gd_gps.ui.main.report.operation

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.TypedBindingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.databinding.ActivityToolbarListBinding
import com.qc31.gd_gps.entity.ArrearsInfo
import operationstats.OperationInfoBindingInflater
import app.dispatch.StringUtils

class OperationInfoActivity :
    TypedBindingActivity<ActivityToolbarListBinding>(
        OperationInfoBindingInflater.INSTANCE,
        0
    ) {
    override fun initViews() {
        super.initViews()
        // The caller must send the list under "data"; the !! below throws if it is missing.
        val infoList = intent.getParcelableArrayListExtra<ArrearsInfo>("data")
        val adapter: BaseQuickAdapter<ArrearsInfo, BaseViewHolder>

        val title = this.getString(R.string.operation_info_title)
        // Runs before the title is set, and both calls target the same toolbar id.
        com.qc31.baselibrary.utils.ToolbarHelper.showOnly(this, R.id.toolbar)
        val bar = findViewById<MToolbar>(R.id.toolbar)
        bar.setTitle(title)

        val manager = LinearLayoutManager(this)
        recyclerBinding.listView.setLayoutManager(manager)

        adapter = OPerationAdapter(R.layout.activity_operation_info)
        recyclerBinding.listView.setAdapter(adapter)

        adapter.setList(infoList!!)
    }

    override fun initData() {
    }


    /**
     * Binds one ArrearsInfo per row using the layout passed in; the data list is set later through
     * setList.
     */
    class OPerationAdapter(layoutId: Int, data: MutableList<ArrearsInfo>? = null) :
        BaseQuickAdapter<ArrearsInfo, BaseViewHolder>(layoutId, data) {
        override fun convert(holder: BaseViewHolder, item: ArrearsInfo) {

            // Same numbering as the other lists: position 0 shows "01", and from position 9 on
            // numbers show without padding.
            val order = holder.layoutPosition + 1
            holder.setText(
                R.id.alarm_select_adapter_text_view,
                if (order < 10) StringUtils.concatPrefix("0", order) else order.toString()
            )
            // The appear and expModel values fill plain text views; all other fields go to the
            // right side of label rows.
            holder.setText(R.id.activity_operation_info_text_view2, item.appear)
            holder.setText(R.id.activity_operation_info_text_view, item.expModel)

            val lrCarName = holder.getView<LeftRightTextView>(R.id.lrCarName)
            lrCarName.setRightText(item.carName)

            val lrPlate = holder.getView<LeftRightTextView>(R.id.lrPlate)
            lrPlate.setRightText(item.carPlate)

            val lrTeamName = holder.getView<LeftRightTextView>(R.id.lrTeamName)
            lrTeamName.setRightText(item.teamName)

            val lrExpTime = holder.getView<LeftRightTextView>(R.id.lrExpTime)
            lrExpTime.setRightText(item.expTime)

            val lrAuser = holder.getView<LeftRightTextView>(R.id.lrAuser)
            lrAuser.setRightText(item.auser)

            //最新报备时间
            val lrAtime = holder.getView<LeftRightTextView>(R.id.lrAtime)
            lrAtime.setRightText(item.atime)
        }
    }
}
