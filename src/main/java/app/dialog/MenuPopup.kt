/*
 * Builds a full-screen popup from a three-text layout and wires each text to a PopupOptionListener
 * with index 0, 1 or 2. It also exposes callback as a JVM field.
 */
package app.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import app.binding3.ThreeTextBinding

class MenuPopup(context: Context, @JvmField val callback: (Int) -> Unit) : PopupWindow() {

    init {
        val binding = ThreeTextBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        // With clipping off, the full-size window may extend past screen edges.
        isClippingEnabled = false
        binding.firstText.setOnClickListener(PopupOptionListener(this, 0))
        binding.secondText.setOnClickListener(PopupOptionListener(this, 1))
        binding.thirdText.setOnClickListener(PopupOptionListener(this, 2))
        // Uses a translucent black backdrop behind the options.
        setBackgroundDrawable(ColorDrawable(0xAA000000.toInt()))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
