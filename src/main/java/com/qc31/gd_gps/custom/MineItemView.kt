/*
 * Builds a settings-style row from view_mine_item: a start icon and title, an end title, two
 * right-hand icons and a divider, bound into MultiStateBinding with a lookup that fails fast.
 * Attributes from mineItemView set the start icon, the title and its color, and the visibility of
 * the divider and the right icon, once at construction. The public setters then change the titles,
 * the arrow visibility and a selected or unselected look through the same binding. The red dot is
 * looked up by ID on its own, not through the binding.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.base2.StyleableAttributes
import app.binding3.MultiStateBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R

class MineItemView : FrameLayout {
    private lateinit var binding: MultiStateBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_mine_item, this, false)
        addView(view)
        // 查找子控件，缺少时抛出异常
        var missingId = R.id.iv_arrow
        // missingId is updated before each lookup, so the exception names the first ID whose
        // lookup came back null; a view of the wrong type fails at the cast instead.
        binding = run find@{
            val arrowIcon = ViewLookup.findChildViewById(missingId, view) as ImageView? ?: return@find null
            missingId = R.id.iv_right
            val rightIcon = ViewLookup.findChildViewById(missingId, view) as ImageView? ?: return@find null
            missingId = R.id.title_end
            val endTitle = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@find null
            missingId = R.id.title_icon
            val startIcon = ViewLookup.findChildViewById(missingId, view) as ImageView? ?: return@find null
            missingId = R.id.title_start
            val startTitle = ViewLookup.findChildViewById(missingId, view) as TextView? ?: return@find null
            missingId = R.id.view_divider
            val divider = ViewLookup.findChildViewById(missingId, view) ?: return@find null
            MultiStateBinding(
                view as RelativeLayout, arrowIcon, rightIcon, endTitle, startIcon, startTitle, divider
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        // Both visibility flags default to true, so a row without these attributes shows its
        // divider and the iv_right icon. A missing title or drawable clears the start views.
        context.obtainStyledAttributes(attrs, StyleableAttributes.mineItemView).apply {
            //左侧文字
            val startTitle = getString(3)
            //左侧的drawable
            val startDrawable = getDrawable(2)
            //是否显示分割线
            val showDivider = getBoolean(1, true)
            //是否显示右边箭头
            val rightIconShow = getBoolean(0, true)
            //左侧文字颜色
            val titleColor = getColor(
                4,
                this@MineItemView.resources.getColor(
                    R.color.public_black
                )
            )
            //显示隐藏分割线
            binding.divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            //显示隐藏箭头
            binding.rightIcon.visibility = if (rightIconShow) View.VISIBLE else View.GONE
            //设置左侧的drawable
            binding.startIcon.setImageDrawable(startDrawable)
            //设置左侧的文字
            binding.startTitle.text = startTitle
            //设置左侧文字的颜色
            binding.startTitle.setTextColor(titleColor)
            recycle()
        }
    }

    fun setEndTitle(title: String) {
        binding.endTitle.text = title
    }

    fun setEndTitle(title: Spanned) {
        binding.endTitle.text = title
    }

    fun setArrowVisible(boolean: Boolean) {
        // Controls iv_arrow. The rightIconShow attribute read at construction controls iv_right,
        // which is a different view.
        binding.arrowIcon.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the start icon and the title color, overriding the drawable and color taken from
     * attributes. True uses the selected icon with blue, and false uses the unselected icon with
     * black.
     */
    fun setSelect(boolean: Boolean) {
        if (boolean) {
            binding.startIcon.setImageResource(R.mipmap.public_sel)
            val color = resources.getColor(R.color.public_blue_4995e4)
            binding.startTitle.setTextColor(color)
        } else {
            binding.startIcon.setImageResource(R.mipmap.public_no_sel)
            val color = resources.getColor(R.color.public_black)
            binding.startTitle.setTextColor(color)
        }
    }

    fun setStartTitle(title: String) {
        binding.startTitle.text = title
    }

    /** Shows or hides the row's red dot (unread messages). */
    fun showDot(show: Boolean) {
        // view_dot is not part of the binding, so in a layout without it this call does nothing
        // instead of throwing.
        findViewById<View>(R.id.view_dot)?.visibility = if (show) View.VISIBLE else View.GONE
    }

}
