/*
 * Binds function entries into draggable grid cells. The title is selected when the item's isChoose
 * is set, and its text comes from a fixed table that maps each key to a string. Any key outside
 * the table falls back to one default string.
 */
package com.qc31.gd_gps.ui.main.menu

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo

class FunAdapter : BaseQuickAdapter<FunInfo, BaseViewHolder>(R.layout.item_fun), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: FunInfo) {
        val ts = holder.getView<TextView>(R.id.tv_title)
        ts.isSelected = item.isChoose
        // Keys are matched as exact strings. For example, "103" picks its own resource, while
        // "0103" falls to the else branch.
        val whichId = when (item.key) {
            "103" -> R.string.mm_meiti
            "104" -> R.string.mm_baojing
            "106" -> R.string.mm_setting
            "201" -> R.string.mm_qdtj
            "204" -> R.string.mm_sxpz
            "229" -> R.string.setting_local_report
            "902" -> R.string.btn_miandaola
            "903" -> R.string.set_fun_shutdown_time_count
            "907" -> R.string.set_fun_assign_reset
            "908" -> R.string.text_face_sys
            "912" -> R.string.settings_orw_cam
            "916" -> R.string.passengerflow_title
            "917" -> R.string.mm_order
            "FunCall" -> R.string.mmkey_calllog
            "FunNavi" -> R.string.mmkey_nav
            "FunTalk" -> R.string.mmkey_talk
            else -> R.string.state_bar_jz
        }
        ts.setText(whichId)
    }
}
