/*
 * Labels operation buttons by their FunInfo key and decides on each bind whether each one is
 * checkable and shown as selected. The adapter-wide checkable flag governs the FunTalk key, and
 * also key 106 outside the car map and popup modes; every other key keeps its own flag.
 * setCheckable and setVideoEnabled rebind all rows through notifyDataSetChanged.
 */
package com.qc31.gd_gps.ui.adapter

import app.callbacks.ViewMode
import app.locale.Logger
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.FunInfo

class OperInfoAdapter(val mode: ViewMode)
    : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_oper_seat, null) {
    private var checkable: Boolean = true

    fun setCheckable(isCheck: Boolean) {
        checkable = isCheck
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as FunInfo
        Logger.log("----------------$item")
        val tvOper: TextView = holder.getView(R.id.tvOper)
        // Any key not listed here, including an empty one, falls back to the oper_more label.
        tvOper.setText(when(item.key) {
            "FunNavi" -> R.string.oper_nav
            "FunTalk" -> R.string.oper_talk
            "FunCall" -> R.string.oper_call
            "908" -> R.string.oper_118

            "903" -> R.string.oper_audio
            "907" -> R.string.oper_picture
            "912" -> R.string.oper_own_voice
            "917" -> R.string.oper_image_control

            "916" -> R.string.oper_lock
            "104" -> R.string.oper_unlock
            "103" -> R.string.oper_locks
            "106" -> R.string.oper_tracks

            "201" -> R.string.reissue_password
            "204" -> R.string.reissue_password_res
            "902" -> R.string.record_audio
            "229" -> R.string.remote_diag

            else -> R.string.oper_more
        })
        if (item.key == "FunTalk") {
            // convert writes isCheckable back into the FunInfo item, so code that reads the item
            // later sees the state it was drawn with.
            item.isCheckable = checkable
            tvOper.isSelected = checkable
        } else if (item.key == "106") {
            // Not available while shown on the car map or in the popup.
            if (mode == ViewMode.CAR_MAP || mode == ViewMode.POPUP) {
                item.isCheckable = false
                tvOper.isSelected = false
            } else {
                item.isCheckable = checkable
                tvOper.isSelected = checkable
            }
        } else {
            item.isCheckable = item.isCheckable
            tvOper.isSelected = item.isCheckable
        }
    }

    /** Whether the car has video channels, which talk needs (FunTalk checks it). */
    @set:JvmName("assignVideoEnabled")
    var videoEnabled: Boolean = false

    /**
     * The property's setter is renamed on the JVM to assignVideoEnabled, so this explicit function
     * can keep the setVideoEnabled signature without a clash.
     */
    fun setVideoEnabled(enabled: Boolean) {
        videoEnabled = enabled
        notifyDataSetChanged()
    }

    /**
     * Both read videoEnabled directly and hold no state of their own.
     */
    val talkEnabled: Boolean get() = videoEnabled
    val showVideo: Boolean get() = videoEnabled

    fun updateShowVideo(enabled: Boolean) = setVideoEnabled(enabled)
}
