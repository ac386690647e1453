/*
 * Binds tab titles. The row at selectedPosition gets a selected text state and a coloured bottom
 * line.
 */
package com.qc31.amap.ui.historyline

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.amap.R

class TabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.historyline_action_tab) {

    var selectedPosition : Int = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val textView = holder.getView<TextView>(R.id.text)
        textView.setText(item)

        val view = holder.getView<View>(R.id.bottom_line)
        // Both branches set the text and line state because rows are recycled. Changing
        // selectedPosition alone does not rebind rows, so they must be notified to redraw.
        if (selectedPosition == holder.layoutPosition) {
            textView.setSelected(true)
            view.setBackgroundResource(R.color.de_icon_home_title_bg)
        } else {
            textView.setSelected(false)
            view.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
