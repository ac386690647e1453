/*
 * Shows a label and a value side by side from line_stats_layout, filled once in initView from the
 * left_view_text and right_view_text attributes of the LeftRightTextView styleable. The binding
 * holds the two TextViews as firstView and secondView, and each accessor casts them back to
 * TextView before use. The inflated root is cast to FrameLayout for the binding. Only the value
 * view follows the row's enabled state.
 */
package com.qc31.gd_gps.custom

import app.binding.MultiLayoutBinding
import app.util.ViewFinder
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qc31.gd_gps.R

class LineStatsView : LinearLayout {

    private lateinit var binding: MultiLayoutBinding

    constructor(context: Context) : super(context)

    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }

    fun setLeftTitle(title: String?) {
        (binding.firstView as TextView).text = title
    }

    fun setLeftTitle(titleResId: Int) {
        (binding.firstView as TextView).setText(titleResId)
    }

    fun setRightText(text: String?) {
        (binding.secondView as TextView).text = text
    }

    fun setRightText(rightText: Spanned) {
        (binding.secondView as TextView).text = rightText
    }

    fun setRightText(textResId: Int) {
        (binding.secondView as TextView).setText(textResId)
    }

    /**
     * Returns plain text, so spans set through setRightText(Spanned) are dropped.
     */
    fun getRightText(): String {
        return (binding.secondView as TextView).text.toString()
    }

    /**
     * The enabled state reaches only the value view; the label keeps its own.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        (binding.secondView as TextView).isEnabled = isEnabled
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val view = LayoutInflater.from(context).inflate(R.layout.line_stats_layout, this, false)
        addView(view)

        // 查找必需的子控件，缺失时抛出异常
        fun requireChild(id: Int): View = ViewFinder.findChildView(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // requireChild throws with the missing view's resource name if any of the three ids is
        // absent, before any attribute is read.
        binding = MultiLayoutBinding(
            view as FrameLayout,
            requireChild(R.id.tv_left) as TextView,
            requireChild(R.id.tv_right) as TextView,
            requireChild(R.id.divider_four),
            1
        )

        // Reuses the LeftRightTextView attribute set, so the same XML attributes set the texts
        // here; only those two are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftRightTextView)

        val startText = typedArray.getString(R.styleable.LeftRightTextView_left_view_text)
        val endText = typedArray.getString(R.styleable.LeftRightTextView_right_view_text)

        (binding.firstView as TextView).text = startText ?: ""
        (binding.secondView as TextView).text = endText ?: ""

        // Recycled after both strings are read; missing attributes have already become empty text
        // above.
        typedArray.recycle()
    }

}
