/*
 * Turns an inflated binding into a labeled on/off control with a title, two radio buttons and an
 * image, set up from XML attributes when an attribute set is given. Each of the three controls
 * passes clicks to a SwitchClickListener built with this view and its own index. The two listener
 * fields are only stored here, for other code to read.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.binding.ScreenBinding
import com.qc31.gd_gps.R
import app.base2.StyleableAttributes
import app.ui.widget.DescCallback
import app.ui.widget.SwitchClickListener
import app.ui.widget.ToggleListener

class SwitchView : LinearLayout {
    @JvmField
    val binding = ScreenBinding.inflateRadioGroup(LayoutInflater.from(context), this)

    @JvmField
    var callback: ToggleListener? = null
    @JvmField
    var descCallback: DescCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Getter indices are positions in StyleableAttributes.switchView; a missing title becomes
        // empty text, and missing on/off labels fall back to string resources.
        context.obtainStyledAttributes(attrs, StyleableAttributes.switchView).run {
            val title: String? = getString(3)
            val textOn = getString(2)
            val textOff = getString(0)
            val initOn = getBoolean(1, false)
            (binding.quaternaryView as TextView).text = title ?: "" // title
            val buttonOn = binding.tertiaryView as RadioButton
            val buttonOff = binding.secondaryView as RadioButton
            val buttonSwitch: ImageView = binding.primaryView as ImageView
            buttonOn.text = textOn ?: context.getString(R.string.lb_on)
            buttonOff.text = textOff ?: context.getString(R.string.lb_off)
            // The buttons always get opposite states; initOn defaults to false, so the off button
            // starts checked.
            buttonOn.isChecked = initOn
            buttonOff.isChecked = !initOn

            buttonOn.setOnClickListener(SwitchClickListener(this@SwitchView, 0))
            buttonOff.setOnClickListener(SwitchClickListener(this@SwitchView, 1))
            buttonSwitch.setOnClickListener(SwitchClickListener(this@SwitchView, 2))
            recycle() // 回收TypedArray对象，以便重复使用
        }
    }

    fun setCallback(callback: ToggleListener) {
        this.callback = callback
    }

    fun setDescCallback(descCallback: DescCallback) {
        this.descCallback = descCallback
    }

    /**
     * Sets the checked states directly without calling any click listener, so no
     * SwitchClickListener runs from here.
     */
    fun setOpen(isOpen: Boolean) {
        (binding.tertiaryView as RadioButton).isChecked = isOpen
        (binding.secondaryView as RadioButton).isChecked = !isOpen
    }

}
