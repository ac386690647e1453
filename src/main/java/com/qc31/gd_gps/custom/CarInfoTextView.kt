/*
 * Builds an info row with a left title, a right text and two clickable icons. Every constructor
 * calls initViews, which inflates car_info_text_view as a child, requires seven child views and
 * wraps them in TabPagerBinding. XML attributes are never read; callers set up the row through the
 * setters, which reach the views via that binding. A long press goes to a TextLongClickListener
 * created with 1.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding3.TabPagerBinding
import com.qc31.gd_gps.R
import compat.ColorCompat
import app.util.ViewFinder
import app.ui.widget.TextLongClickListener

class CarInfoTextView : LinearLayout {
    lateinit var binding: TabPagerBinding

    /** Created by code? */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    /** Create by layout.inflater */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    /** Create by layout.inflater */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initViews(context)
    }

    fun initViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.car_info_text_view, this, false)
        addView(view)
        // The binding's divider field takes the view with id dividerTwo, and bottomLine takes the
        // view with id dividerFour.
        val divider = ViewFinder.findChild<View>(R.id.dividerTwo, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerTwo))
        val ivNext = ViewFinder.findChild<ImageView>(R.id.nextImage, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.nextImage))
        val ivPhone = ViewFinder.findChild<ImageView>(R.id.ivPhone, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivPhone))
        val textLayout = ViewFinder.findChild<LinearLayout>(R.id.textLayout, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textLayout))
        val tvLeft = ViewFinder.findChild<TextView>(R.id.tvLeft, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvLeft))
        val tvRight = ViewFinder.findChild<TextView>(R.id.tvRight, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvRight))
        val bottomLine = ViewFinder.findChild<View>(R.id.dividerFour, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.dividerFour))
        binding = TabPagerBinding(
            view as FrameLayout,
            divider,
            ivNext,
            ivPhone,
            textLayout,
            tvLeft,
            tvRight,
            bottomLine
        )
        // Width 0, height match parent and weight 2 make tvRight's width come from its share of
        // the weights in a horizontal parent row.
        val params = LayoutParams(0, -1)
        params.weight = 2f
        (binding.tvRight as TextView).layoutParams = params
        setOnLongClickListener(TextLongClickListener(this, context, 1))
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the rest of the row stays in place
     * when it is hidden.
     */
    fun setNextInVisible(visible: Boolean) {
        binding.ivNext.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    fun setPhoneInVisible(visible: Boolean) {
        binding.ivPhone.setVisibility(if (visible) View.VISIBLE else View.INVISIBLE)
    }

    fun setLeftTitle(leftTitle: String) {
        binding.tvLeft.text = leftTitle
    }

    fun setRightText(rightText: String) {
        (binding.tvRight as TextView).text = rightText
    }

    /**
     * Takes a color resource id, not a color value, which ColorCompat resolves against this view's
     * context.
     */
    fun setRightTextColor(color: Int) {
        val rightTextColor = ColorCompat.getColor(context, color)
        (binding.tvRight as TextView).setTextColor(rightTextColor)
    }

    /**
     * Each call builds fresh params, so any margins or gravity the root had before are dropped.
     */
    fun setRightWeight(weight: Float) {
        val params = LayoutParams(0, -1)
        params.weight = weight
        // Replaces the layout params of binding.root, the textLayout row (not tvRight's). The
        // weight applies in the horizontal row that holds it in car_info_text_view.xml.
        binding.root.layoutParams = params
    }

    /**
     * Like the phone setter, this replaces any listener the icon already had.
     */
    fun setOnNextListener(listener: OnClickListener) {
        binding.ivNext.setOnClickListener(listener)
    }

    fun setOnPhoneListener(listener: OnClickListener) {
        binding.ivPhone.setOnClickListener(listener)
    }

}
