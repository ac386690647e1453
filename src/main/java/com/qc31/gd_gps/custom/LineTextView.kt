/*
 * Builds a row with a left label and a right value text from view_line_text, framed by four
 * divider views, and sets it up once from lineTextView styled attributes. Construction with
 * attributes inflates the layout and binds its children into DividerLayoutBinding, failing fast on
 * any missing ID. It then reads the attribute array, applies gravity, text size, colors, texts,
 * the icon and divider visibility, and recycles the array. After that the setters only change the
 * two texts and the hint through the same binding, and setEnabled copies the enabled state onto
 * the right text.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.base2.StyleableAttributes
import app.binding3.DividerLayoutBinding
import compat.ColorCompat
import app.util.ViewLookup
import com.qc31.gd_gps.R

class LineTextView : LinearLayout {

    private lateinit var binding: DividerLayoutBinding
    /**
     * Read from attribute 7 only during initView, so assigning it later does not change the
     * drawable shown beside the right text.
     */
    var rightIcon: Drawable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    /**
     * Reads only the right text and never the hint, so it is an empty string when no value has
     * been set, even if a hint is showing.
     */
    val rightText: String
        get() = binding.textRight.text.toString()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the right text follows the row's enabled state; the left label keeps its own.
        binding.textRight.isEnabled = isEnabled
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated without attaching so that addView below adds it as the single child; its root
        // must be a FrameLayout for the binding cast.
        val view = LayoutInflater.from(context).inflate(R.layout.view_line_text, this, false)
        addView(view)
        // 查找子控件，缺少时抛出异常
        var missingId = R.id.divider_one
        // missingId is moved forward before each lookup, so when a lookup comes back null and the
        // block returns null it still holds the ID that failed. For example, a missing tv_left
        // leaves it at R.id.tv_left for the exception message. A child that exists but has the
        // wrong type fails at the as cast instead.
        binding = run find@{
            val dividerOne = ViewLookup.findChildViewById(missingId, view) ?: return@find null
            missingId = R.id.divider_two
            val dividerTwo = ViewLookup.findChildViewById(missingId, view) ?: return@find null
            missingId = R.id.tv_left
            val textLeft = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@find null
            missingId = R.id.tv_right
            val textRight = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@find null
            missingId = R.id.divider_three
            val dividerThree = ViewLookup.findChildViewById(missingId, view) ?: return@find null
            missingId = R.id.divider_four
            val dividerFour = ViewLookup.findChildViewById(missingId, view) ?: return@find null
            DividerLayoutBinding(
                view as FrameLayout, dividerOne, dividerTwo, textLeft, textRight, dividerThree, dividerFour, 2
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        val ta = context.obtainStyledAttributes(attrs, StyleableAttributes.lineTextView)
        val radio = ta.getFloat(12, 2f)
        val textH = ta.getFloat(
            13, 14f
        )
        //背景
        val background = ta.getDrawable(
            0
        )
        //左边文字重力
        val leftG = ta.getInt(
            3, 0
        )
        //右边文字重力
        val rightG = ta.getInt(
            8, 0
        )
        //左边文字
        val textA = ta.getString(4)
        //右边文字
        val textB = ta.getString(10)
        //右边的hint
        val textC = ta.getString(9)
        //左边文字的颜色
        val textAColor = ta.getColor(
            5, ColorCompat.getColor(context, R.color.public_333)
        )
        //分割线的颜色
        val dividerColor = ta.getColor(
            6, ColorCompat.getColor(context, R.color.divider_color)
        )
        //右边文字的颜色
        val textBColor = ta.getColor(
            11, ColorCompat.getColor(context, R.color.public_666)
        )
        //右边的drawable
        rightIcon = ta.getDrawable(7)
        //隐藏1，3 显示2，4
        val hideChange = ta.getBoolean(1, false)
        //隐藏第一根线
        val enableText = ta.getBoolean(2, false)
        // Codes 0, 1 and 2 map to start, center and end, each vertically centered. Any other value
        // leaves the gravity from the layout file, and the same mapping follows for the right
        // text.
        when (leftG) {
            0 -> {
                binding.textLeft.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            1 -> {
                binding.textLeft.gravity = Gravity.CENTER
            }
            2 -> {
                binding.textLeft.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
        when (rightG) {
            0 -> {
                binding.textRight.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            1 -> {
                binding.textRight.gravity = Gravity.CENTER
            }
            2 -> {
                binding.textRight.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }

        //设置背景
        if (background != null) {
            this@LineTextView.background = background
        }
        //设置文字大小
        binding.textRight.textSize = textH
        // TextView.textSize is in sp, so the default of 14 gives 14sp on both sides.
        binding.textLeft.textSize = textH
        //校正
        val valueLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        // A width of 0 with this weight (default 2) lets a weighted LinearLayout parent size the
        // right text. These params replace any that the layout file gave it.
        valueLayoutParams.weight = radio
        binding.textRight.layoutParams = valueLayoutParams
        //设置图片
        rightIcon?.let { drawable ->
            //调整图片大小
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            //设置图片
            binding.textRight.setCompoundDrawables(null, null, drawable, null)
        }

        //设置左边文字颜色
        binding.textLeft.setTextColor(textAColor)
        //设置右边文字颜色
        binding.textRight.setTextColor(textBColor)
        //设置分割线颜色
        binding.dividerThree.setBackgroundColor(dividerColor)
        binding.dividerOne.setBackgroundColor(dividerColor)
        binding.dividerTwo.setBackgroundColor(dividerColor)
        binding.dividerFour.setBackgroundColor(dividerColor)
        //设置左边文字
        binding.textLeft.text = textA ?: ""
        //设置右边文字
        binding.textRight.text = textB ?: ""
        // Null attributes become empty strings, so a missing attribute clears any text or hint set
        // in the layout file.
        binding.textRight.hint = textC ?: ""
        //隐藏1，3
        if (hideChange) {
            binding.dividerOne.visibility = View.GONE
            binding.dividerThree.visibility = View.GONE
            binding.dividerTwo.visibility = View.VISIBLE
            binding.dividerFour.visibility = View.VISIBLE
        }
        //隐藏第一根
        if (enableText) {
            // Runs after the hideChange block, so divider one stays hidden whichever flag is set;
            // with neither flag, all dividers keep their layout visibility.
            binding.dividerOne.visibility = View.GONE
        }
        ta.recycle()
    }

    fun setLeftTitle(text: String?) {
        binding.textLeft.text = text
    }

    fun setRightHint(hint: String?) {
        binding.textRight.hint = hint
    }

    fun setRightText(text: String?) {
        binding.textRight.text = text
    }

    fun setStartTitle(string: String) {
        // The given text is joined into the markup as it is, so any HTML in it is parsed too; the
        // result shows the text followed by a red asterisk.
        val text = "<font color='#111111'>" + string + "</font><font color='#FF0000'>*</font>"
        val fromHtml = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        binding.textLeft.text = fromHtml
    }

    fun setLeftTitle(text: Int) {
        binding.textLeft.setText(text)
    }

    fun setRightHint(hint: Int) {
        binding.textRight.setHint(hint)
    }

    fun setRightText(rightText: Spanned) {
        binding.textRight.text = rightText
    }

    fun setRightText(text: Int) {
        binding.textRight.setText(text)
    }
}
