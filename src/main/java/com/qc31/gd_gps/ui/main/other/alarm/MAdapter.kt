/*
 * Binds AlarmDetail rows for the alarm list. showAlarmName chooses the title: with it, the title
 * is the alarm name and the car row is hidden; without it, the title is the plate and the car row
 * is shown. editMode swaps the dispatch button for a checkbox that reflects isChoose.
 */
package com.qc31.gd_gps.ui.main.other.alarm

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.AlarmDetail

class MAdapter(val showAlarmName: Boolean) :
    BaseQuickAdapter<AlarmDetail, BaseViewHolder>(R.layout.alarm_item25) {
    /**
     * A plain flag that convert reads, so rows change only after the caller refreshes the adapter.
     */
    var editMode = false

    init {
        // Clicks on these ids go to the adapter's child-click listener.
        addChildClickViewIds(R.id.dispatch, R.id.arrow, R.id.check)
    }

    override fun convert(holder: BaseViewHolder, item: AlarmDetail) {
       if (showAlarmName){
           holder.setText(R.id.title, item.alarmName)
           holder.setGone(R.id.car,true)
       }
        else {
            holder.setText(R.id.title,item.carPlate)
           holder.setGone(R.id.car,false)
        }
        holder.getView<LeftRightTextView>(R.id.car)
            .setRightText(item.carName)
        holder.setText(R.id.remote, item.addr)
        holder.getView<LeftRightTextView>(R.id.team)
            .setRightText(item.teamName?:"")
        holder.getView<LeftRightTextView>(R.id.time)
            .setRightText(item.time)
        holder.getView<LeftRightTextView>(R.id.speed)
            .setRightText("${item.speed} ${context.getString(R.string.km_h)}")
        // The arrow shows only when fjNum parses to more than zero. For example, "3" shows it,
        // while "0" or null hides it. A non-numeric fjNum makes toInt throw NumberFormatException.
        holder.setVisible(
            R.id.arrow,
            !item.fjNum.isNullOrEmpty() && item.fjNum.toInt() > 0
        )
        holder.getView<TextView>(R.id.dispatch)
            .visibility = if (editMode) View.GONE else View.VISIBLE
        holder.getView<ImageView>(R.id.check).apply {
            isSelected = item.isChoose
            visibility =
                if (editMode) View.VISIBLE else View.GONE
        }
    }
}
