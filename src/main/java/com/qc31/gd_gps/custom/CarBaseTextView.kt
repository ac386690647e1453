/*
 * Builds a row with a left title and right text. Each constructor runs initAttributes, which
 * inflates car_base_text_view2 as a child, requires its four dividers and two TextViews, and wraps
 * them in DividerLayoutBinding. It then applies XML attributes read by position from
 * StyleableAttributes.carBaseTextView. The later setters write straight to tvLeft or tvRight
 * through that binding, which is always assigned before a constructor returns. A long press goes
 * to a TextLongClickListener created with 0.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.DividerLayoutBinding
import com.qc31.gd_gps.R
import compat.ColorCompat
import app.base2.StyleableAttributes
import app.util.ViewFinder
import app.ui.widget.TextLongClickListener

/**
 * Description:
 * 左边是 title 右边是 有一个箭头的样式
 */
class CarBaseTextView : LinearLayout {
    /**
     * Kept after initAttributes so callers can reach the drawable placed at the end of tvRight; it
     * stays null when the attribute is unset.
     */
    var endDrawable: Drawable? = null
    lateinit var binding: DividerLayoutBinding
    /** Create by code? */
    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    /** Create by layout.inflater */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /** Create by layout.inflater */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(context, attrs)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The row's enabled flag is copied to tvRight so the right text's enabled state follows
        // the whole view.
        binding.tvRight.isEnabled = isEnabled
    }

    /**
     * 设置左边 titles
     */
    fun setLeftTitle(title: String) {
        binding.tvLeft.text = title
    }

    /**
     * 设置右边 hint 提示语
     */
    fun setRightHint(title: String) {
        binding.tvRight.hint = title
    }

    fun setRightText(title: String) {
        binding.tvRight.text = title
    }

    fun setLeftTitle(title: Spanned) {
        binding.tvLeft.text = title
    }

    fun setRightHint(title: Int) {
        binding.tvRight.setHint(title)
    }

    fun setRightText(title: Spanned) {
        binding.tvRight.text = title
    }

    fun setLeftTitle(resId: Int) {
        binding.tvLeft.setText(resId)
    }

    fun setRightText(textRes: Int) {
        binding.tvRight.setText(textRes)
    }

    /**
     * Never null: initAttributes replaces a missing text attribute with "", so an unset value
     * reads back as an empty string.
     */
    fun getRightText(): String {
        return binding.tvRight.text.toString()
    }


    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // attachToRoot is false and addView follows, so inflate returns the inflated root itself,
        // which the binding needs as a FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.car_base_text_view2, this, false)
        addView(view)
        val dividerOne = ViewFinder.findChild<View>(R.id.dividerOne, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerOne))
        val dividerTwo = ViewFinder.findChild<View>(R.id.dividerTwo, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerTwo))
        val tvLeft = ViewFinder.findChild<TextView>(R.id.tvLeft, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLeft))
        val tvRight = ViewFinder.findChild<TextView>(R.id.tvRight, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRight))
        val dividerThree = ViewFinder.findChild<View>(R.id.dividerThree, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerThree))
        val dividerFour = ViewFinder.findChild<View>(R.id.dividerFour, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerFour))
        binding = DividerLayoutBinding(
            view as FrameLayout,
            dividerOne,
            dividerTwo,
            tvLeft,
            tvRight,
            dividerThree,
            dividerFour,
            0
        )
        // Each index is a position in the carBaseTextView array, and the second argument is the
        // fallback when the attribute is absent, e.g. weight 2 and size 14.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.carBaseTextView)
        val rightTextWeight = typedArray.getFloat(12, 2f)
        val rightTextSize = typedArray.getFloat(13, 14f)
        val background = typedArray.getDrawable(0)
        val textAlignLeft = typedArray.getInt(3, 0)
        val textAlignRight = typedArray.getInt(8, 0)
        val titleText = typedArray.getString(4)
        val rightText = typedArray.getString(10)
        val rightHint = typedArray.getString(9)
        val titleTextColor = typedArray.getColor(5, ColorCompat.getColor(context, R.color.black_def))
        val rightTextColor = typedArray.getColor(5, ColorCompat.getColor(context, R.color.hintColor))
        endDrawable = typedArray.getDrawable(7)
        val reverseIcon = typedArray.getBoolean(1, false)
        val hiddenIcon = typedArray.getBoolean(2, false)
        // Values 0 and 2 combine a horizontal gravity with vertical centering, and 1 centers both
        // ways; any other value keeps the gravity from the layout file.
        when (textAlignLeft) {
            0 -> binding.tvLeft.setGravity(8388611 or Gravity.CENTER_VERTICAL)
            1 -> binding.tvLeft.setGravity(Gravity.CENTER)
            2 -> binding.tvLeft.setGravity(8388613 or Gravity.CENTER_VERTICAL)
        }
        when (textAlignRight) {
            0 -> binding.tvRight.setGravity(8388611 or Gravity.CENTER_VERTICAL)
            1 -> binding.tvRight.setGravity(Gravity.CENTER)
            2 -> binding.tvRight.setGravity(8388613 or Gravity.CENTER_VERTICAL)
        }
        background?.let(::setBackground)
        binding.tvRight.textSize = rightTextSize
        binding.tvLeft.textSize = rightTextSize
        // Width 0 and height -1 (match parent) let the weight alone set tvRight's share of a
        // horizontal parent; with weight 2 beside a sibling of weight 1 it gets two thirds.
        val params = LayoutParams(0, -1)
        params.weight = rightTextWeight
        binding.tvRight.layoutParams = params
        endDrawable?.let {
            // setCompoundDrawables draws a drawable only within its bounds, so the minimum size is
            // set as the bounds first.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            binding.tvRight.setCompoundDrawables(null, null, it, null)
        }
        binding.tvLeft.setTextColor(titleTextColor)
        binding.tvRight.setTextColor(rightTextColor)
        // Missing strings become empty, so any text or hint from the layout file is cleared.
        binding.tvLeft.text = titleText ?: ""
        binding.tvRight.text = rightText ?: ""
        binding.tvRight.hint = rightHint ?: ""
        // Reversing swaps the dividers that show: One and Three are hidden and Two and Four
        // appear.
        if (reverseIcon) {
            binding.dividerOne.visibility = View.GONE
            binding.dividerThree.visibility = View.GONE
            binding.dividerTwo.visibility = View.VISIBLE
            binding.dividerFour.visibility = View.VISIBLE
        }
        // This runs after the reverse block, so dividerOne ends up hidden whenever hiddenIcon is
        // set, whatever reverseIcon is.
        if (hiddenIcon) binding.dividerOne.visibility = View.GONE
        setOnLongClickListener(TextLongClickListener(this, context, 0))
        // Recycle only after the last read, because the TypedArray can't be read once recycled.
        typedArray.recycle()
    }

    /**
     * true colors the right text with black_def and false with red_def.
     */
    fun setTightColor(color: Boolean) {
        val solidColor = if (color) ColorCompat.getColor(context, R.color.black_def) else {
            ColorCompat.getColor(context, R.color.red_def)
        }
        binding.tvRight.setTextColor(solidColor)
    }

}
