/*
 * Shows the rows of a RegionCarsAdapter in a vertical RecyclerView inside a popup that wraps its
 * content's width. Before each showAsDropDown, it measures where the anchor sits on screen and
 * sets the height so the popup fills the space under it. It is focusable, has a background
 * drawable and accepts outside touches, so a tap outside or Back closes it.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.RegionCarsAdapter

class RegionCarsPopup(context: Context) : PopupWindow() {

    init {
        val adapter: RegionCarsAdapter by lazy {
            RegionCarsAdapter()
        }
        contentView = LayoutInflater.from(context).inflate(
            R.layout.popup_region_cars, null
        )
        // Lets the window extend past the screen edges instead of being pushed back inside them.
        isClippingEnabled = false
        val recyclerView =
            contentView.findViewById<RecyclerView>(
                R.id.recyclerView
            )
        recyclerView.layoutManager =
            LinearLayoutManager(context)
        recyclerView.adapter = adapter
        this.isFocusable = true
        this.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        this.isOutsideTouchable = true
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // showAsDropDown replaces this height on every call.
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun showAsDropDown(anchor: View) {
        val r = Rect()
        anchor.getGlobalVisibleRect(r)
        val h =
            anchor.resources.displayMetrics.heightPixels
        // The height is the space below the anchor. On a 2000 px screen with r.bottom 503, the
        // height is 1497.
        height = h - r.bottom
        super.showAsDropDown(anchor)
    }
}
