/*
 * Lists the CheckInfo records passed in the "data" extra, one card per record. initViews sets the
 * toolbar title, and setupAdapter attaches the adapter and fills it. A missing extra makes the !!
 * on the list throw.
 */
package com.qc31.gd_gps.ui.main.report.check

import app.base.RecyclerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.CheckInfo

class CheckInfoActivity : RecyclerActivity() {
    override fun initViews() {
        super.initViews()

        val title = getString(R.string.check_info)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
    }

    override fun initData() = Unit
    override fun setupAdapter() {
        val data = intent.getParcelableArrayListExtra<CheckInfo>("data")
        val adapter = SignCarAdapter()
        recyclerView.adapter = adapter

        adapter.setList(data!!)
    }

    /**
     * Binds one CheckInfo to the adapter_check_info_old layout; each labelled row shows a single
     * field on its right side.
     */
    inner class SignCarAdapter: BaseQuickAdapter<CheckInfo, BaseViewHolder>(R.layout.adapter_check_info_old) {
        override fun convert(holder: BaseViewHolder, item: CheckInfo) {
            with(holder) {
                // layoutPosition is zero-based, so the first row is numbered 1.
                val sn = layoutPosition + 1
                // Positions below 10 get a leading zero: row 7 shows "07" and row 12 shows "12".
                setText(R.id.sn_tv, if (sn < 10) "0$sn" else sn.toString())

                setText(R.id.mode_tv, item.reply)
                setText(R.id.title, item.cnt)

                // 下发时间
                getView<LeftRightTextView>(R.id.timestamp).setRightText(item.serverTime)
                // 周期标识号
                getView<LeftRightTextView>(R.id.mail_id_tv).setRightText(item.checkId)
                // 查阅类型
                getView<LeftRightTextView>(R.id.zyl_type_tv).setRightText(when {
                    // Only "1" and "2" map to their own strings; any other value, null included,
                    // shows the map type.
                    item.objType == "1" -> R.string.service_type_term
                    item.objType == "2" -> R.string.service_type_area
                    else -> R.string.service_type_map
                })
                // 目标ID
                getView<LeftRightTextView>(R.id.target_id_tv).setRightText(item.objId)
                // 目标名称
                getView<LeftRightTextView>(R.id.target_name_tv).setRightText(item.objName)
                // 核查反馈时间
                getView<LeftRightTextView>(R.id.end_time_tv).setRightText(item.replyTime)
            }
        }
    }
}
