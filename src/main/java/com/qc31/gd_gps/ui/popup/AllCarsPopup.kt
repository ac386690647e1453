/*
 * Shows a scrollable list from AllCarsAdapter in a full-height, content-width popup with a
 * transparent background. Callers fill the public mAdapter and then show the popup at the window's
 * top-left corner or as a drop-down. On API 24 and later, the drop-down form shrinks the height so
 * the list ends at the bottom of the screen.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.AllCarsAdapter

class AllCarsPopup(private val context: Context) : PopupWindow() {

    /**
     * Public so callers can load data and add listeners. It is created lazily the first time
     * initRecyclerView reads it from init.
     */
    val mAdapter by lazy { AllCarsAdapter() }

    init {
        // Inflated with a null root, so the layout's own root layout params are not applied. The
        // popup's width and height set below decide the size.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_all_cars, null)
        initRecyclerView()
        // Being focusable with a set background lets a touch outside the popup or the back key
        // dismiss it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        width = -2
        height = -1
    }

    private fun initRecyclerView() {
        contentView.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    /**
     * NO_GRAVITY with zero offsets puts the popup's top-left corner at the top-left of the
     * parent's window.
     */
    fun showAtLocation(parent: View) {
        showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
    }

    override fun showAsDropDown(anchor: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            // Only on API 24+, the height becomes the space below the anchor. For example, on a
            // 2000 px screen with bottom 503 the height is 1497. Older versions keep the full
            // height set in init.
            height = anchor.resources.displayMetrics.heightPixels - rect.bottom
        }
        super.showAsDropDown(anchor)
    }
}
