/*
 * Builds one row with a title text on the left and a value text on the right, framed by four
 * divider views, from divider_layout and the LeftRightTextView XML attributes. The constructors
 * that take attributes run initView, which inflates the layout, wraps its children in a
 * DividerLayoutBinding and applies gravity, text size, colours, width weight, background, end
 * drawable and divider settings. Every public method then reads or writes the two texts through
 * that binding. The right text can also show the drawable kept in rightDrawable, report clicks
 * through a listener or a throttled Observable, or open a date-time picker.
 */
package com.qc31.gd_gps.custom

import app.binding3.DividerLayoutBinding
import ext.onClick
import app.util.ViewFinder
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
import com.qc31.gd_gps.R
import compat.ColorCompat
import com.qc31.baselibrary.rx.clickThrottle
import io.reactivex.rxjava3.core.Observable
import picker.AnalysisAdapter2

class LeftRightTextView: LinearLayout {

    private lateinit var binding: DividerLayoutBinding

    /**
     * Read from right_view_drawable in initView and kept so setRightDrawable and
     * updateRightDrawable can reattach it later; when the attribute is absent it stays null and
     * showing it does nothing.
     */
    private var rightDrawable: Drawable ?= null

    constructor(context: Context) : super(context)

    companion object {
        const val  DEFAULT_VALUE = 0
    }

    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle) {
        initView(context, attrs)
    }


    fun setLeftTitle(title: String?) {
        binding.tvLeft.text = title
    }

    fun setLeftTitle(titleResId: Int) {
        binding.tvLeft.setText(titleResId)
    }

    fun setRightHint(hint: String?) {
        binding.tvRight.setHint(hint)
    }

    fun setRightHint(hintResId: Int) {
        binding.tvRight.setHint(hintResId)
    }

    fun setRightText(text: String?) {
        binding.tvRight.text = text
    }

    /**
     * Builds the title as legacy HTML, the text in one font colour followed by a red asterisk, and
     * sets the parsed Spanned in place of any plain title.
     */
    fun setStartTitle(startText:String){
        val htmlText  = "<font color='#111111'>$startText</font><font color='#FF0000'>*</font>"
        val styledText: Spanned? = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        binding.tvLeft.text = styledText
    }

    fun setRightText(rightText: Spanned) {
        binding.tvRight.text = rightText
    }

    fun setRightText(textResId: Int) {
        binding.tvRight.setText(textResId)
    }

    /**
     * Gives callers the right TextView itself for styling the setters here do not cover.
     */
    val rightTv: TextView
        get() = binding.tvRight

    /**
     * Returns the shown text as a plain String, so spans set through setRightText(Spanned) are
     * dropped.
     */
    fun getRightText(): String {
        return binding.tvRight.text.toString()
    }

    /**
     * Copies the row's enabled state onto the right text only; the left title keeps its own state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.tvRight.isEnabled = isEnabled
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated with attachToRoot false and then added, so the layout's root becomes this row's
        // child and can be cast to FrameLayout for the binding.
        val view = LayoutInflater.from(context).inflate(R.layout.divider_layout, this, false)
        addView(view)

        // 查找必需的子控件，缺失时抛出异常
        fun requireChild(id: Int): View = ViewFinder.findChildView(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views are passed in the order the binding's constructor expects; a missing id throws
        // from requireChild with its resource name before any attribute is read.
        binding = DividerLayoutBinding(
            view as FrameLayout,
            requireChild(R.id.divider_one),
            requireChild(R.id.divider_two),
            requireChild(R.id.tv_left) as TextView,
            requireChild(R.id.tv_right) as TextView,
            requireChild(R.id.divider_three),
            requireChild(R.id.divider_four),
            1
        )

        // Defaults when an attribute is absent: weight 2, text size 14 (in sp, as
        // TextView.textSize takes it), gravity code 0, and the two colour resources below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftRightTextView)

        val widthWeight = typedArray.getFloat(R.styleable.LeftRightTextView_right_view_width_weight, 2f)
        val textSize = typedArray.getFloat(R.styleable.LeftRightTextView_common_text_size, 14f)
        val background = typedArray.getDrawable(R.styleable.LeftRightTextView_common_view_background)
        val startGravity = typedArray.getInt(R.styleable.LeftRightTextView_left_view_gravity, 0)
        val endGravity = typedArray.getInt(R.styleable.LeftRightTextView_right_view_gravity, 0)
        val startText = typedArray.getString(R.styleable.LeftRightTextView_left_view_text)
        val endText = typedArray.getString(R.styleable.LeftRightTextView_right_view_text)
        val endHint = typedArray.getString(R.styleable.LeftRightTextView_right_view_hint)
        val startTextColor = typedArray.getColor(R.styleable.LeftRightTextView_left_view_text_color, ColorCompat.getColor(context,
            R.color.color_A3A3A3))
        val endTextColor = typedArray.getColor(R.styleable.LeftRightTextView_right_view_text_color,
            ColorCompat.getColor(context, R.color.color_D9D9D9))

        rightDrawable = typedArray.getDrawable(R.styleable.LeftRightTextView_right_view_drawable)

        val isTopBottomLineVisible = typedArray.getBoolean(R.styleable.LeftRightTextView_common_view_top_bottom_visible, false)
        val isBottomLineGone = typedArray.getBoolean(R.styleable.LeftRightTextView_common_view_bottom_line_gone, false)


        // Gravity codes 0, 1 and 2 mean start, centre and end, each vertically centred; any other
        // code leaves the gravity set in the layout.
        when (startGravity) {
            0 -> binding.tvLeft.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            1 -> binding.tvLeft.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            2 -> binding.tvLeft.gravity = Gravity.END or Gravity.CENTER_VERTICAL // 右对齐
        }
        when (endGravity) {
            0 -> binding.tvRight.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            1 -> binding.tvRight.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            2-> binding.tvRight.gravity = Gravity.END or Gravity.CENTER_VERTICAL // 右对齐
        }
        // The row's background is replaced only when the attribute is given.
        background?.let {
            this@LeftRightTextView.background = it
        }

        binding.tvRight.textSize = textSize
        binding.tvLeft.textSize = textSize

        // Width 0 plus a weight makes the right text take widthWeight shares of the row's free
        // width; these new params have no margins, so any margins on tv_right in the layout are
        // dropped.
        binding.tvRight.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = widthWeight
        }

        rightDrawable?.let {
            // setCompoundDrawables draws a drawable at its current bounds, which are empty until
            // set, so they are set to its minimum size first.
            it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
            binding.tvRight.setCompoundDrawables(null, null, it, null)
        }

        binding.tvLeft.setTextColor(startTextColor)
        binding.tvRight.setTextColor(endTextColor)
        // Missing attributes become empty text, so any text from the layout is replaced either
        // way.
        binding.tvLeft.text = startText ?: ""
        binding.tvRight.text = endText ?: ""
        binding.tvRight.hint = endHint ?: ""

        // This flag swaps the visible divider pair: one and three are hidden, two and four shown;
        // the bottom-line flag below runs afterwards and hides divider one in any case.
        if(isTopBottomLineVisible)
        {
            binding.dividerOne.visibility = GONE
            binding.dividerThree.visibility = GONE
            binding.dividerTwo.visibility = VISIBLE
            binding.dividerFour.visibility = VISIBLE
        }

        if(isBottomLineGone)
        {
            binding.dividerOne.visibility = GONE
        }

        // Recycled only after every attribute has been read.
        typedArray.recycle()
    }


    // 设置右侧文字颜色
    fun setRightTextColor(colorRes: Int) {
        // Takes a colour resource id, not a colour value, and resolves it against this view's
        // context.
        val color = ColorCompat.getColor(context, colorRes)
        binding.tvRight.setTextColor(color)
    }

    /**
     * True reattaches the stored drawable at its minimum size, or does nothing if none was set;
     * false removes every compound drawable, including one set by setRightIcon.
     */
    fun setRightDrawable(hasDrawable: Boolean) {
        if (hasDrawable) {
            rightDrawable?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.tvRight.setCompoundDrawables(null, null, it, null)
            }
        } else {
            binding.tvRight.setCompoundDrawables(null, null, null, null)
        }
    }

    // 更新右侧图标的显示状态
    fun updateRightDrawable(enabled: Boolean) {
        // Same steps as setRightDrawable, so either can be used to show or hide the stored
        // drawable.
        if (enabled) {
            rightDrawable?.let {
                it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
                binding.tvRight.setCompoundDrawables(null, null, it, null)
            }
        } else {
            binding.tvRight.setCompoundDrawables(null, null, null, null)
        }
    }

    // 设置右侧文字的点击事件
    fun setOnRightClickListener(listener: (() -> Any?)?) {
        // The registered lambda checks listener on each click, so null makes clicks do nothing;
        // the listener's return value is ignored.
        binding.tvRight.onClick { listener?.invoke() }
    }

    /** The right text as a property, under the name most callers use. */
    var rightText: String
        /**
         * The JVM names keep these accessors from clashing with getRightText() and
         * setRightText(String?), which have the default accessor signatures.
         */
        @JvmName("rightTextValue") get() = getRightText()
        @JvmName("rightTextAssign") set(value) = setRightText(value)

    // 设置右侧图标
    fun setRightIcon(resId: Int) {
        // Loads the icon at its intrinsic bounds without touching rightDrawable, so a later
        // setRightDrawable(true) puts the stored drawable back.
        binding.tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
    }

    /** Clicks on the right text, as an Observable (what the report screens subscribe to). */
    fun rightClick(): Observable<Unit> = binding.tvRight.clickThrottle()

    /**
     * Makes the row a time row: a tap on its value opens the date and time picker at the shown
     * time (not later than now); the picked time ("yyyy-MM-dd HH:mm") replaces the value and goes
     * to listener.
     */
    fun setOnTimeChangeListener(listener: (String) -> Unit) {
        // One formatter is taken when the listener is set and serves both the picker's bounds and
        // the picked text.
        val format = app.AppContext.getDateTimeUtil().minuteFormat
        binding.tvRight.onClick {
            // lateinit lets the callback refer to the picker it is handed to, so it can hide it
            // after a pick.
            lateinit var picker: AnalysisAdapter2
            picker = AnalysisAdapter2(context, { time: Long ->
                val text = format.format(time)
                setRightText(text)
                picker.hide()
                listener(text)
            }, "2000-01-01 00:00", format.format(System.currentTimeMillis()), true)
            // A new picker is built on each tap and opens at the current right text, so that text
            // is expected in the minute format.
            picker.show(getRightText())
        }
    }
}
