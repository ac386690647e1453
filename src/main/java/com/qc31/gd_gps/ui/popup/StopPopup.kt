/*
 * Full-screen overlay whose stop icon slides left in an endless loop while the popup is on screen.
 * The animator is tied to the content view's attach and detach, so it runs only while the window
 * is shown. A tap anywhere ends the animation and dismisses the popup.
 */
package com.qc31.gd_gps.ui.popup

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.PopupWindow

import com.qc31.gd_gps.databinding.PopupStopBinding

class StopPopup(context: Context) : PopupWindow() {
    init {
        val binding = PopupStopBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding.root

        isClippingEnabled = false
        this.setBackgroundDrawable(
            ColorDrawable(-0x56000000)
        )
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        //动画
        val animator = ObjectAnimator.ofFloat(binding.stopIconView, View.TRANSLATION_X, 0f, -400f)
        // Each 2000 ms cycle moves the icon from 0 to -400 px at even speed, then jumps back to 0
        // and repeats.
        animator.duration = 2000
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                animator.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Stops the endless loop however the window goes away, not only after a tap.
                animator.end()
            }
        })

        binding.root.setOnClickListener {
            animator.end()
            this.dismiss()
        }
    }
}
