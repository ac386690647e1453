/*
 * Shows a full-screen, dimmed message dialog whose text is set through setContent as either a
 * plain String or a styled Spanned. The positive button only dismisses. The negative button,
 * relabelled from a string resource, dismisses and then forwards its click to the listener passed
 * in, if there is one.
 */
package com.qc31.gd_gps.ui.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.qc31.gd_gps.R

class ArrearsPopup(context: Context, onClickListener: View.OnClickListener?) : PopupWindow() {

    private val tvArrearsContent: TextView

    init {
        val contentView = View.inflate(context, R.layout.popup_arrears, null)
        tvArrearsContent = contentView.findViewById(R.id.tvArrearsContent)
        contentView.findViewById<View>(R.id.tvPositive).setOnClickListener { dismiss() }
        contentView.findViewById<TextView>(R.id.tvNegative).also {
            it.setText(R.string.desc_marker_info)
            it.setOnClickListener { v ->
                dismiss()
                // The click goes to the listener after dismiss, and it is skipped when no listener
                // was given.
                onClickListener?.onClick(v)
            }
        }
        setContentView(contentView)
        width = -1
        height = -1
        isFocusable = true
        // -0x56000000 is the ARGB value 0xAA000000, a partly transparent black that dims the
        // screen behind the text.
        setBackgroundDrawable(ColorDrawable(-0x56000000))
        animationStyle = R.style.PopupAnimation
        // With clipping off, the full-screen popup may extend past the screen bounds, so the dim
        // can also cover areas such as the status bar.
        isClippingEnabled = false
    }

    fun setContent(desc: String) {
        tvArrearsContent.text = desc
    }

    fun setContent(desc: Spanned) {
        tvArrearsContent.text = desc
    }
}
