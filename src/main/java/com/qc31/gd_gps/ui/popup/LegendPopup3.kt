/*
 * A transparent, wrap-content legend popup that sizes itself and opens up and to the left of an
 * anchor view. showAt sets the rows, measures the content to learn the popup's size, and places
 * the popup from the anchor's screen position. Rows are numbered from 1 with alternating
 * backgrounds, and a click on the RecyclerView dismisses it.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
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

class LegendPopup3(context: Context) : PopupWindow() {

    private val rootView = (LinearLayout.inflate(context, R.layout.dialog_legend_map3, null)
        ?: throw NullPointerException("rootView")) as LinearLayout
    
    private val adapter by lazy { LegendAdapter() }
    /**
     * Reused buffer for the anchor's screen coordinates, overwritten with the popup's position on
     * each showAt.
     */
    private val location = IntArray(2)
    private var popupWidth = 0
    private var popupHeight = 0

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
        isClippingEnabled = false
    }

    // 显示在Anchor左上方
    fun showAt(parent: View, list: List<Legend>) {
        // The list is set before measuring so the measured size includes the new rows.
        adapter.setList(list)

        // The popup is wrap-content and not yet laid out, so it is measured with no limits to get
        // the width and height used below.
        contentView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        popupWidth = contentView.measuredWidth
        popupHeight = contentView.measuredHeight

        // Fills location with the anchor's top-left corner on screen.
        parent.getLocationOnScreen(location)
        //x坐标需要减去自身的大小
        //y坐,原理同上
        location[0] = location[0] - popupWidth - parent.width / 3
        // Example: an anchor at (600, 1200) that is 90 wide, with a 300x400 popup, gives x = 600 -
        // 300 - 30 = 270 and y = 1200 - 400 = 800. The popup's right edge then sits a third of the
        // anchor's width left of it, and its bottom edge on the anchor's top.
        location[1] = location[1] - popupHeight
        // LEFT or TOP makes x and y the popup's top-left offset, matching the values just
        // computed.
        showAtLocation(parent, Gravity.LEFT or Gravity.TOP, location[0], location[1])
    }

    /**
     * Binds a legend row as LegendPopup2 does: a 1-based number, name and icon, with an even or
     * odd background set on every bind.
     */
    class LegendAdapter : BaseQuickAdapter<Legend, BaseViewHolder>(R.layout.item_legend) {

        override fun convert(holder: BaseViewHolder, item: Legend) {
            holder.apply {
                setText(R.id.tv_name, item.name)
                setText(R.id.tv_num, "${holder.layoutPosition + 1}")
                val iv: ImageView = getView(R.id.iv_legend_icon)
                loadUrlWithDefault(context, item.iconUrl, iv)
                if (holder.layoutPosition % 2 == 0) {
                    holder.itemView.setBackgroundResource(R.color.color_f9f9f9)
                } else {
                    holder.itemView.setBackgroundResource(R.color.color_ffffff)
                }
            }
        }

    }
}
