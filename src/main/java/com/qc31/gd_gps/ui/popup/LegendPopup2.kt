/*
 * A transparent, wrap-content popup that lists map legends. Each row shows its 1-based number,
 * name and icon, on alternating background colours. The caller fills the public adapter and shows
 * the popup; a click on the RecyclerView dismisses it.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Legend
import ext.loadUrlWithDefault

class LegendPopup2(context: Context) : PopupWindow() {

    /**
     * The inflated root must be a LinearLayout, or the cast throws when the popup is built.
     */
    private val rootView = (LinearLayout.inflate(context, R.layout.dialog_legend_map2, null)
        ?: throw NullPointerException("rootView")) as LinearLayout
    
    /**
     * Created on first use in init, and public so callers can set the legend list.
     */
    val adapter by lazy { LegendAdapter() }
    val location = IntArray(2)
    var contentWidth = 0
    var contentHeight = 0

    init {
        contentView = rootView
        val legendView = contentView.findViewById<RecyclerView>(R.id.legend_view)
        legendView.layoutManager = LinearLayoutManager(context)
        legendView.adapter = adapter
        legendView.setOnClickListener {
            dismiss()
        }
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // With clipping off, the popup can extend past the screen edges.
        isClippingEnabled = false
    }

    class LegendAdapter : BaseQuickAdapter<Legend, BaseViewHolder>(R.layout.item_legend) {

        override fun convert(holder: BaseViewHolder, item: Legend) {
            holder.apply {
                setText(R.id.tv_name, item.name)
                // Numbering comes from the row's layout position, so rows 0, 1, 2 read "1", "2",
                // "3".
                setText(R.id.tv_num, "${holder.layoutPosition + 1}")
                val iv: ImageView = getView(R.id.iv_legend_icon)
                loadUrlWithDefault(context, item.iconUrl, iv)
                // Both colours are set on every bind, because recycled rows would otherwise keep
                // the previous row's shade; even positions get f9f9f9, odd ones ffffff.
                if (holder.layoutPosition % 2 == 0) {
                    holder.itemView.setBackgroundResource(R.color.color_f9f9f9)
                } else {
                    holder.itemView.setBackgroundResource(R.color.color_ffffff)
                }
            }
        }

    }
}
