/*
 * Shows a list of document records passed in through the intent extra "data", one row per
 * CardInfo. The "title" extra goes to the toolbar, and the "other" extra picks which set of fields
 * each row shows. initViews reads the extras and then calls super.initViews(). setupAdapter builds
 * SignCarAdapter and hands it the whole list at once. Nothing is loaded later, because initData is
 * empty.
 */
package com.qc31.gd_gps.ui.main.report.paperwork

import android.view.View
import app.base.RecyclerActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.CardInfo

class CardInfoActivity : RecyclerActivity() {

    private lateinit var data: ArrayList<CardInfo>
    private lateinit var type: String

    override fun initViews() {
        // The !! throws a NullPointerException if the "data" extra is missing. Both data and type
        // are lateinit, and setupAdapter reads them, so both must be assigned before setupAdapter
        // runs.
        data = intent.getParcelableArrayListExtra<CardInfo>("data")!!
        // If "other" is missing, type becomes "", which takes the non-"1" branch in convert.
        type = intent.getStringExtra("other") ?: ""
        val title = intent.getStringExtra("title") ?: ""
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        super.initViews()
    }

    override fun initData() {

    }
    override fun setupAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = SignCarAdapter(this, type)
        recyclerView.adapter = adapter
        adapter.setList(data)
    }

    /**
     * The adapter holds type in a val for its whole life, so every row it binds takes the same
     * branch in convert.
     */
    private class SignCarAdapter(
        activity: CardInfoActivity,
        val type: String
    ) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_fragment_paper_work_cars) {

        /**
         * Both labels are resolved once, from the activity, when the adapter is built, not on each
         * bind.
         */
        private val daysUnit = activity.getString(R.string.item_sign_car_days_remaining)
        private val scopeTitle = activity.getString(R.string.company_operation_range)

        override fun convert(holder: BaseViewHolder, item: Any) {
            // The adapter is typed to Any, so this cast throws ClassCastException if the list
            // holds anything that is not a CardInfo.
            item as CardInfo
            // Rows are numbered from 1 and padded to two digits. Layout position 2 gives 3, shown
            // as "03". Position 11 gives 12, shown as "12".
            val position = holder.layoutPosition + 1
            holder.setText(R.id.tv_number, if (position < 10) "0$position" else "$position")
                .setText(R.id.tv_status, item.remark ?: "")

            val tvCode = holder.getView<LeftRightTextView>(R.id.tv_code)
            val tvRange = holder.getView<LeftRightTextView>(R.id.tv_range)
            val tvNatures = holder.getView<LeftRightTextView>(R.id.tv_natures)
            val tvModel = holder.getView<LeftRightTextView>(R.id.tv_model)
            val tvCar = holder.getView<LeftRightTextView>(R.id.tv_car)
            val tvStatus = holder.getView<LeftRightTextView>(R.id.tv_end_time)
            val tvWarn = holder.getView<LeftRightTextView>(R.id.tv_warn)

            // When type is "1", the code row shows transportCode and the range row shows
            // businessScope under scopeTitle, and the natures and model rows are hidden. Any other
            // type shows drivingCode, useNature, brandModel and engineNumber instead.
            if (type == "1") {
                tvCode.setRightText(item.transportCode ?: "")
                tvRange.setRightText(item.businessScope ?: "")
                tvRange.setLeftTitle(scopeTitle)
                tvNatures.visibility = View.GONE
                tvModel.visibility = View.GONE
            } else {
                tvCode.setLeftTitle(context.getString(R.string.car_plate_no_Name))
                tvCode.setRightText(item.drivingCode ?: "")
                tvRange.setRightText(item.useNature ?: "")
                tvNatures.setRightText(item.brandModel ?: "")
                tvModel.setRightText(item.engineNumber ?: "")
            }

            tvCar.setRightText(item.effectiveTime ?: "")
            tvStatus.setRightText(item.failureTime ?: "")
            // For example, advanceRemindDays of 30 shows as "30" followed by a space and the
            // days-remaining label.
            tvWarn.setRightText(item.advanceRemindDays.toString() + " " + daysUnit)

        }
    }

}
