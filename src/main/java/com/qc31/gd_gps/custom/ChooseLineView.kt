/*
 * Shows a title with an optional image on each side. Every constructor runs initAttributes, which
 * inflates choose_line_view2 as a child, requires two ImageViews, a TextView and a plain View, and
 * wraps them in ScreenBinding. The binding's generic names map to roles: secondaryView is the
 * start image, primaryView the end image, tertiaryView the title and quaternaryView the view
 * switched by the showText attribute. Attributes set the first images, title and visibility, and
 * the setters change them later.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.qc31.gd_gps.R
import app.base2.StyleableAttributes
import app.util.ViewFinder
import app.binding.ScreenBinding

class ChooseLineView : FrameLayout {
    //和 screenBinding 复用...
    lateinit var binding: ScreenBinding

    /** Created by code? */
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

    fun setTitle(title: String) {
        (binding.tertiaryView as TextView).text = title
    }

    fun setTitle(res: Int) {
        (binding.tertiaryView as TextView).setText(res)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.choose_line_view2, this, false)
        addView(view)
        val primaryView = ViewFinder.findChild<ImageView>(R.id.choose_line_view2_image_view, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.choose_line_view2_image_view))
        val secondaryView = ViewFinder.findChild<ImageView>(R.id.secondaryView, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondaryView))
        val tertiaryView = ViewFinder.findChild<TextView>(R.id.choose_line_view2_text_view, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.choose_line_view2_text_view))
        val quaternaryView = ViewFinder.findChild<View>(R.id.choose_line_view2_view, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.choose_line_view2_view))
        // The inflated root must be a RelativeLayout; any other root type fails this cast with a
        // ClassCastException.
        binding = ScreenBinding(view as RelativeLayout, primaryView, secondaryView, tertiaryView, quaternaryView, 1)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttributes.chooseLineView)
        // Both images fall back to fab_bg_normal. With no attributes set, the defaults 1, 0 and 1
        // leave the start image and quaternaryView visible and the end image gone.
        val startSrc = typedArray.getResourceId(4, R.drawable.fab_bg_normal)
        val endSrc = typedArray.getResourceId(1, R.drawable.fab_bg_normal)
        val textTitle = typedArray.getString(0)
        val enableStart = typedArray.getInt(5, 1)
        val enableEnd = typedArray.getInt(2, 0)
        val showText = typedArray.getInt(3, 1)
        (binding.secondaryView as ImageView).setVisibility(if (enableStart == 0) View.GONE else View.VISIBLE)
        (binding.primaryView as ImageView).setVisibility(if (enableEnd == 0) View.GONE else View.VISIBLE)
        binding.quaternaryView.setVisibility(if (showText == 0) View.GONE else View.VISIBLE)
        (binding.secondaryView as ImageView).setImageResource(startSrc)
        (binding.primaryView as ImageView).setImageResource(endSrc)
        (binding.tertiaryView as TextView).text = textTitle
        typedArray.recycle()
    }

    /**
     * Takes a View visibility constant such as View.GONE, not the 0/1 values used by the
     * attributes.
     */
    fun setStartVisibility(visibility: Int) {
        (binding.secondaryView as ImageView).visibility = visibility
    }

    /**
     * Only the selected flag changes; the image resource stays as it is.
     */
    fun setStartSelect(select: Boolean) {
        (binding.secondaryView as ImageView).isSelected = select
    }

    /**
     * 设置是否显示 右边的图片
     */
    fun setEndVisibility(visibility: Int) {
        (binding.primaryView as ImageView).visibility = visibility
    }

    fun setEndSelect(select: Boolean) {
        (binding.primaryView as ImageView).isSelected = select
    }
}
