/*
 * Shows a legend list of names and icons in a content-sized, transparent popup. Each time it is
 * shown, the content is measured so that its right edge lines up with the parent's right edge and
 * its bottom sits on the parent's top. Tapping the list dismisses it.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qc31.baselibrary.utils.loadStringDImgError
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.monitor.LegendEntity

class LegendPopup(context: Context) : PopupWindow() {

    /**
     * Together with location, these are scratch values rewritten on every showAtLocation call.
     */
    private var measuredWidth = 0

    private var measuredHeight = 0

    /**
     * Holds the screen x and y of the parent, which are then replaced in place by the popup's
     * target corner.
     */
    private val location = IntArray(2)

    private val mAdapter by lazy { LegendAdapter() }

    init {
        initView(context)
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = -2
        height = -2
    }

    private fun initView(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.marker_legend, null)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            // This listener is set on the RecyclerView itself, so it handles taps on the list view
            // and not on its rows.
            setOnClickListener { dismiss() }
        }

    }

    fun showAtLocation(parent: View, list: List<LegendEntity.ListBean>) {
        mAdapter.setList(list)
        // The position and size are worked out on every show, so changes to the parent's place
        // or the list's length are taken into account.
        run {
            // Both MeasureSpecs are 0, which means UNSPECIFIED, so the content is measured at its
            // natural size after the new list is set.
            contentView?.measure(0, 0)
            measuredWidth = contentView.measuredWidth
            measuredHeight = contentView.measuredHeight
            parent.getLocationOnScreen(location)
            // For example, a parent at (100, 800) that is 300 wide, with content measured at 120
            // by 200, gives x = 100 + 300 − 120 = 280 and y = 800 − 200 = 600.
            location[0] = location[0] + parent.width - measuredWidth
            location[1] -= measuredHeight
        }
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1])
    }

    inner class LegendAdapter : BaseQuickAdapter<LegendEntity.ListBean, BaseViewHolder>(R.layout.item_legend) {
        override fun convert(holder: BaseViewHolder, item: LegendEntity.ListBean) {
            holder.setText(R.id.tv_item_legend, item.name)
            // The popup's constructor parameter is not a property, so context here resolves to the
            // adapter's own context.
            holder.getView<ImageView>(R.id.iv_item_legend).loadStringDImgError(context, item.iconUrl)
        }

    }
}
