/*
 * A labeled input row: a start title and an end edit field, configured in setup from styled
 * attributes read by index. The attributes control gravity, input type, layout weight, maximum
 * length, initial text, hint, background and which divider lines show. Unless the attribute
 * disables the mark, a red asterisk follows the title. After setup, endText and endEditText give
 * access to the field.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base2.StyleableAttributes
import app.binding3.MultiStateBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

class StartEndEditText : LinearLayout {
    private lateinit var binding: MultiStateBinding

    constructor(context: Context, attr: AttributeSet?, defInt: Int) : super(context, attr, defInt) {
        setup(context, attr)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setup(context, attr)
    }

    /**
     * Runs setup with no attributes, so the attribute defaults apply.
     */
    constructor(context: Context) : super(context) {
        setup(context, null)
    }

    /**
     * The title is drawn in a dark color, followed by a red asterisk that marks the field as
     * required.
     */
    private fun setStartTitle(title: String) {
        binding.tvStart.text = Html.fromHtml(
            "<font color='#111111'>$title</font><font color='#FF0000'>*</font>",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    fun setup(context: Context, attr: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.start_end_edit_text, this, false)
        addView(view)
        // A required child view that is missing aborts with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val line1 = ViewBindings.findChildViewById(R.id.dividerOne, view) ?: missing(R.id.dividerOne)
        val line2 = ViewBindings.findChildViewById(R.id.dividerTwo, view) ?: missing(R.id.dividerTwo)
        val editEnd = ViewBindings.findChildViewById(R.id.edtSpeak, view) as EditText? ?: missing(R.id.edtSpeak)
        val tvStart = ViewBindings.findChildViewById(R.id.tvStart, view) as TextView? ?: missing(R.id.tvStart)
        val line3 = ViewBindings.findChildViewById(R.id.dividerThree, view) ?: missing(R.id.dividerThree)
        val line4 = ViewBindings.findChildViewById(R.id.dividerFour, view) ?: missing(R.id.dividerFour)
        binding = MultiStateBinding(view as FrameLayout, line1, line2, editEnd, tvStart, line3, line4)

        val customAttrs = context.obtainStyledAttributes(attr, StyleableAttributes.startEndEditText)
        // Defaults when an attribute is absent: weight 2, maximum length 24, title size 14, text
        // input, start gravity, and the required mark shown.
        val endRawAttr = customAttrs.getFloat(5, 2f)
        val endMaxLenAttr = customAttrs.getInt(9, 24)
        val startTextSizeAttr =
            customAttrs.getFloat(12, 14f)
        val endTypeAttr = customAttrs.getInt(3, 0)
        val backgroundAttr = customAttrs.getDrawable(0)
        val startGravityAttr = customAttrs.getInt(10, 0)
        val endGravityAttr = customAttrs.getInt(1, 0)
        val startTitleAttr = customAttrs.getString(11)
        val endTitleAttr = customAttrs.getString(4)
        val endHintAttr = customAttrs.getString(2)
        val editDownAttr =
            customAttrs.getBoolean(7, false)
        val endTxtAttr = customAttrs.getBoolean(8, false)
        val showRequireMark = customAttrs.getBoolean(6, true)

        // Codes 0, 1 and 2 mean start, center and end, each vertically centered; any other value
        // keeps the layout's gravity.
        when (startGravityAttr) {
            1 -> binding.tvStart.gravity = Gravity.CENTER
            2 -> binding.tvStart.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            0 -> binding.tvStart.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        when (endGravityAttr) {
            1 -> binding.editEnd.gravity = Gravity.CENTER
            2 -> binding.editEnd.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            0 -> binding.editEnd.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }

        backgroundAttr?.let { background = it }

        // Code 1 gives numeric input and 0 gives plain text; any other value keeps the layout's
        // input type.
        when (endTypeAttr) {
            1 -> {
                binding.editEnd.inputType = InputType.TYPE_CLASS_NUMBER
            }
            0 -> {
                binding.editEnd.inputType = InputType.TYPE_CLASS_TEXT
            }
        }

        // The float is taken in scaled pixels.
        binding.tvStart.textSize = startTextSizeAttr
        // A zero width plus a weight makes the field take its weighted share of the row's free
        // width.
        val layoutParams =
            LayoutParams(0, LayoutParams.MATCH_PARENT)
        layoutParams.weight = endRawAttr
        binding.editEnd.layoutParams = layoutParams
        if (showRequireMark) {
            setStartTitle(startTitleAttr ?: "")
        } else {
            binding.tvStart.text = startTitleAttr ?: ""
        }

        binding.editEnd.setText(endTitleAttr ?: "")
        binding.editEnd.hint = endHintAttr ?: ""
        // This single length filter replaces any filters from the layout; with the default of 24,
        // typing past 24 characters is cut off.
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = InputFilter.LengthFilter(endMaxLenAttr)
        binding.editEnd.filters = filters as Array<InputFilter>

        // editDown swaps both normal dividers for the alternate pair.
        if (editDownAttr) {
            binding.normalDivider.visibility = View.GONE
            binding.normalDividerEnd.visibility = View.GONE
            binding.downDivider.visibility = View.VISIBLE
            binding.downDividerEnd.visibility = View.VISIBLE
        }

        // Hides only the first normal divider and can combine with editDown.
        if (endTxtAttr) {
            binding.normalDivider.visibility = View.GONE
        }
        customAttrs.recycle()
    }

    var endText: String
        get() {
            return binding.editEnd.text.toString()
        }
        set(endText) {
            binding.editEnd.setText(endText)
            binding.editEnd.setSelection(binding.editEnd.text.length)
        }

    /**
     * Gives callers the field itself, for example to attach listeners.
     */
    val endEditText: EditText
        get() {
            return binding.editEnd
        }
}
