/*
 * A toolbar that builds itself from an inflated layout with a start icon, a title and an action
 * text, all found by id and held in a public MultiLayoutBinding. The attribute-taking constructors
 * fill the icon, title and action text from optional XML attributes. A click on the action text
 * goes to onRightClick of whatever callback is set at that moment. The setters change these views
 * afterwards, and most of them return the toolbar so calls can be chained.
 */
package com.qc31.baselibrary.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.ContextClickListener
import app.analytics.ToolbarCallback
import app.binding.MultiLayoutBinding
import com.qc31.baselibrary.R
import app.config.StyleableAttrs
import app.di.ViewUtils

class MToolbar : LinearLayout {
    var callback : ToolbarCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initViews(context, attr)
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        initViews(context, attr)
    }

    /**
     * Set only by initViews; reading it after the context-only constructor throws.
     */
    lateinit var binding: MultiLayoutBinding
    private fun initViews(ctx: Context, attr: AttributeSet?) {
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.text_toolbar, this, false)
        addView(view)
        // id reported when a required child view is missing
        var missingId = R.id.rightIcon
        // missingId moves forward with each successful lookup, so the error names the first id not
        // found.
        val iconView = ViewUtils.findChildViewById(R.id.rightIcon, view) as ImageView?
        if (iconView != null) {
            missingId = R.id.toggle_text
            val firstTextView = ViewUtils.findChildViewById(R.id.toggle_text, view) as TextView?
            if (firstTextView != null) {
                missingId = R.id.i13
                val secondTextView = ViewUtils.findChildViewById(R.id.i13, view) as TextView?
                if (secondTextView != null) {
                    binding = MultiLayoutBinding(view as RelativeLayout, iconView, firstTextView, secondTextView, 0)
                    // Indexes: 2 is the start drawable, 1 the title and 0 the action text; each is
                    // null when the attribute is absent.
                    val ts = ctx.obtainStyledAttributes(attr, StyleableAttrs.TOOLBAR)
                    val startDrawable = ts.getDrawable(2)
                    val title = ts.getString(1)
                    val startText = ts.getString(0)
                    // The icon is shown and made clickable only when a drawable is given;
                    // otherwise it keeps the layout's own visibility.
                    if (startDrawable != null) {
                        binding.startIcon.visibility = VISIBLE
                        binding.startIcon.setImageDrawable(startDrawable)
                        binding.startIcon.setOnClickListener(ContextClickListener(ctx, 1))
                    }
                    if (title != null) {
                        binding.toolbarTitle.text = title
                    }
                    if (startText != null) {
                        // The action text is shown only when given, but the click listener below
                        // is attached either way.
                        binding.tvRight.visibility = VISIBLE
                        binding.tvRight.text = startText
                    }
                    // callback is read at click time, so a callback set after construction still
                    // receives the click.
                    binding.tvRight.setOnClickListener {
                        this.callback?.onRightClick(binding.tvRight)

                    }

                    this.setBackgroundResource(R.drawable.border_dark)
                    ts.recycle()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    fun getActionView(): TextView {
        return binding.tvRight
    }

    fun setActionText(text: String?) {
        binding.tvRight.text = text
        // The action view is made visible even when text is null.
        binding.tvRight.visibility = VISIBLE
    }

    fun setTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun setTitleRes(text: Int) {
        binding.toolbarTitle.setText(text)
    }

    /**
     * Replaces the listener set from attributes; passing null removes it.
     */
    fun setIconClickListener(toggleButton: OnClickListener?) {
        binding.startIcon.setOnClickListener(toggleButton)
    }

    /** The title, as the screens name it. */
    fun setTitleText(title: String) = setTitle(title)

    /** The centred title (the only title this toolbar has). */
    fun setCenterTitle(title: String) = apply { setTitle(title) }

    fun setCenterTitle(title: Int) = apply { setTitleRes(title) }

    fun setActionTitle(text: String) = apply { setActionText(text) }

    /**
     * Resolves the string resource, then delegates, so this also returns the toolbar.
     */
    fun setActionTitle(text: Int) = setActionTitle(context.getString(text))

    fun setCallBack(callback: ToolbarCallback) = apply { this.callback = callback }

    /** Replaces the action text's click (which reports onRightClick) with listener. */
    fun setRightClickListener(listener: OnClickListener?) = binding.tvRight.setOnClickListener(listener)

    companion object {

        const val DEFAULT_POSITION = 0
    }
}
