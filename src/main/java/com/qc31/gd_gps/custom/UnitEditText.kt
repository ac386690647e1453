/*
 * Builds a labeled text input from an inflated layout: a title, an edit field, a unit label and a
 * further row, found by ID and held in a MultiLayoutBinding. XML attributes set the starting text,
 * hint, unit, colors, visibility, width weight, accepted keys and maximum length, and the public
 * setters change the same properties afterwards. A companion check supports an optional character
 * filter that accepts only letters, digits, underscore and hyphen. If a required child view is
 * missing, construction throws an exception naming it.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.text.Html
import android.text.InputFilter
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import compat.ColorCompat
import app.di.ViewUtils
import app.binding3.MultiLayoutBinding
import app.base2.StyleableAttributes
import app.util.ViewFinder

class UnitEditText : FrameLayout {
    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun checkValidChars(source: CharSequence, start: Int, end: Int): String? {
            for (i in start until end) {
                if ((!Character.isLetterOrDigit(source[i])
                            && source[i] !in "_-" )
                )
                    return ""
            }
            return null
        }
    }

    // 自定义筛选器
    @JvmField
    val charFilter = InputFilter { source, start, end, dest, dstart, dend ->
        checkValidChars(source, start, end)
    }

    val editText: EditText
        get() = binding.secondRow as EditText

    fun setDescStar(desc: String) {
        // Shows the text in a dark color followed by a red asterisk.
        val textHtml = "<font color='#111111'>$desc</font><font color='#FF0000'>*</font>"
        binding.titleView.text = Html.fromHtml(textHtml, Html.FROM_HTML_MODE_LEGACY)
    }

    fun setDesc(desc: String) {
        binding.titleView.text = desc
    }

    fun setDesc(resId: Int) {
        binding.titleView.text = context.getString(resId)
    }

    /**
     * Replaces every filter on the field, including the length limit taken from XML, with this
     * limit plus charFilter.
     */
    fun setFilter(maxLength: Int){
        (binding.secondRow as EditText).filters = arrayOf(InputFilter.LengthFilter(maxLength),charFilter)
    }
    fun setHint(hint: String) {
        (binding.secondRow as EditText).hint = hint
    }

    /**
     * DigitsKeyListener lets the field accept only the characters listed in keys.
     */
    fun setKeyListener(keys: String){
        (binding.secondRow as EditText).keyListener = DigitsKeyListener.getInstance(keys)
    }


    fun setOnTextChange(change:(String) -> Unit) {
        ViewUtils.onTextChanged(binding.secondRow as EditText) { change(it) }
    }

    /**
     * After setting the text, this moves the cursor to the end; for "123" the selection lands at
     * index 3.
     */
    fun setText(text: String) {
        (binding.secondRow as EditText).setText(text)
        (binding.secondRow as EditText).let { it.setSelection(it.text.length) }
    }

    fun setUnit(unitText: String) {
        (binding.firstRow as TextView).text = unitText
    }

    /**
     * Set only by initViews, which every constructor runs.
     */
    lateinit var binding: MultiLayoutBinding

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context, attrs)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        val v = LayoutInflater.from(context).inflate(R.layout.layout_screen_edit, this, false)
        addView(v)
        // 查找必需的子视图，缺失时抛出异常
        var id = R.id.edit
        val input = ViewFinder.findChildViewById(R.id.edit, v) as EditText?
        if (input != null) {
            id = R.id.third
            val firstView = ViewFinder.findChildViewById(R.id.third, v)
            if (firstView != null) {
                id = R.id.firstLabel
                val firstLabel = ViewFinder.findChildViewById(R.id.firstLabel, v) as TextView?
                if (firstLabel != null) {
                    id = R.id.layout_screen_edit_text_view
                    val secondLabel = ViewFinder.findChildViewById(R.id.layout_screen_edit_text_view, v) as TextView?
                    if (secondLabel != null) {
                        id = R.id.dividerThree
                        val secondView = ViewFinder.findChildViewById(R.id.dividerThree, v)
                        if (secondView != null) {
                            // The cast requires the inflated root to be a FrameLayout.
                            binding = MultiLayoutBinding(v as FrameLayout, input, firstView, firstLabel, secondLabel, secondView)
                            context.obtainStyledAttributes(attrs, StyleableAttributes.unitEditText).run {
                                // Defaults when an attribute is absent are weight 2, maximum
                                // length 8 and text color black. Absent strings leave the title,
                                // value, hint, unit and key set null, and the key listener is
                                // replaced only when a key set is given.
                                val isNum = getBoolean(8, false)
                                val isHideInput = getBoolean(0, false)
                                val weight = getFloat(5, 2f)
                                val title = getString(1)
                                val value = getString(4)
                                val hint = getString(3)
                                val unit = getString(9)
                                val keyListener = getString(2)
                                val maxLength = getInt(6, 8)
                                val textColor = getColor(7, ColorCompat.getColor(context, R.color.black))

                                // 设置文本和颜色
                                binding.titleView.text = title
                                (binding.secondRow as EditText).setText(value)
                                (binding.secondRow as EditText).hint = hint
                                (binding.firstRow as TextView).text = unit
                                // isHideInput removes fourthRow from the layout, and isNum removes
                                // firstRow, the label that also gets the unit text.
                                binding.fourthRow.visibility = if (isHideInput) View.GONE else View.VISIBLE
                                (binding.firstRow as TextView).visibility = if (isNum) View.GONE else View.VISIBLE
                                binding.titleView.setTextColor(textColor)
                                (binding.secondRow as EditText).setTextColor(textColor)


                                // 判断是否设置了监听器
                                if (keyListener != null) {
                                    (binding.secondRow as EditText).keyListener = DigitsKeyListener.getInstance(keyListener)
                                }

                                // A width of 0 with a weight lets the field's LinearLayout parent
                                // share out the spare width by weight. When isNum hides the unit
                                // label, the field gets 0.5 more, so the default 2 becomes 2.5.
                                val layoutParams = LinearLayout.LayoutParams(0, -1) // 宽度为0，高度为MATCH_PARENT，按权重分配宽度
                                if (isNum) {
                                    layoutParams.weight = weight + 0.5f
                                } else {
                                    layoutParams.weight = weight
                                }
                                (binding.secondRow as EditText).layoutParams = layoutParams

                                (binding.secondRow as EditText).filters = arrayOf(InputFilter.LengthFilter(maxLength)) // 设置允许输入的最大字符个数

                                recycle() // 回收TypedArray对象，以便重复使用
                            }
                            return
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns that ID into its full
        // resource name for the message.
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
