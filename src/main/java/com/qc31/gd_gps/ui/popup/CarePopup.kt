/*
 * A full-screen popup that inflates the care layout and checks that both of its images are
 * present. It covers the whole window with a colour background. A tap anywhere on the content, or
 * outside it, closes it.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.R

class CarePopup(context: Context) : PopupWindow() {

    init {
        // The view is inflated without a parent, so it is not attached anywhere until it becomes
        // the popup's content.
        val view = LayoutInflater.from(context).inflate(R.layout.popup_care, null, false)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // 布局中必须包含这两个图片
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_care_image)
            ?: throw missingView(R.id.iv_care_image)
        // Each lookup only checks that the view exists and throws with the resource name if it is
        // missing; neither result is kept.
        ViewBindings.findChildViewById<ImageView>(view, R.id.iv_care_tip)
            ?: throw missingView(R.id.iv_care_tip)
        // The cast fails with ClassCastException if popup_care's root is not a LinearLayout.
        val rootView = view as LinearLayout
        contentView = rootView
        // With clipping off, the popup may extend past the screen edges, so MATCH_PARENT can also
        // cover the system bar areas.
        isClippingEnabled = false
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        // Outside touches dismiss the popup, and the root's click listener below covers taps
        // inside it.
        isOutsideTouchable = true
        width = LinearLayout.LayoutParams.MATCH_PARENT
        height = LinearLayout.LayoutParams.MATCH_PARENT

        rootView.setOnClickListener {
            dismiss()
        }
    }
}
