/*
 * Full-screen focusable overlay built from PopupOperaMenuBinding; a tap on its root view or
 * outside it dismisses it.
 */
package com.qc31.gd_gps.ui.videos

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import com.qc31.gd_gps.databinding.PopupOperaMenuBinding

class OperaMenuPopup(context: Context) : PopupWindow() {
    init {
        val binding = PopupOperaMenuBinding.inflate(LayoutInflater.from(context), null, false)

        contentView = binding.root
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(-0x56000000))
        this.isOutsideTouchable = true
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.isClippingEnabled = false
        // Child views that handle their own clicks consume them, so only taps on the background
        // reach this listener and close the menu.
        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
