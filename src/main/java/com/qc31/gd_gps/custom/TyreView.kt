/*
 * Inflates a tyre layout into this frame, checks that its container and three labels exist, and
 * wraps them in a ScreenBinding. At construction one label gets its text from an XML attribute,
 * and the two setters later write pressure and temperature strings into two other views. If a
 * required child view is missing, construction throws an exception naming that view's resource.
 */
package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ScreenBinding
import com.qc31.gd_gps.R
import app.base2.StyleableAttributes
import app.util.ViewFinder

class TyreView : FrameLayout {
    /**
     * Every constructor runs initViews, which either assigns this or throws, so in any constructed
     * instance it is set before the setters run.
     */
    lateinit var binding: ScreenBinding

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
        // Inflated with attachToRoot false and then added explicitly, so v is the layout's own
        // root view rather than this frame.
        val v = LayoutInflater.from(context).inflate(R.layout.screen_tyre, this, false)
        addView(v)
        // 查找必需的子视图，缺失时抛出异常
        var id = R.id.screen_tyre_linear_layout
        val container = ViewFinder.findChildViewById(R.id.screen_tyre_linear_layout, v) as LinearLayout?
        if (container != null) {
            id = R.id.screen_tyre_text_view
            val firstLabel = ViewFinder.findChildViewById(R.id.screen_tyre_text_view, v) as TextView?
            if (firstLabel != null) {
                id = R.id.secondLabel
                val secondLabel = ViewFinder.findChildViewById(R.id.secondLabel, v) as TextView?
                if (secondLabel != null) {
                    id = R.id.thirdLabel
                    val thirdLabel = ViewFinder.findChildViewById(R.id.thirdLabel, v) as TextView?
                    if (thirdLabel != null) {
                        // The cast requires the layout's root to be a LinearLayout.
                        binding = ScreenBinding(v as LinearLayout, container, firstLabel, secondLabel, thirdLabel, 7)
                        context.obtainStyledAttributes(attrs, StyleableAttributes.tyreView).run {
                            val tyreWay = getString(0)
                            (binding.secondaryView as TextView).text = tyreWay
                            recycle() // 回收TypedArray对象，以便重复使用
                        }
                        return
                    }
                }
            }
        }
        val resourceName = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setTyrePsi(value: String) {
        (binding.tertiaryView as TextView).text = value
    }

    fun setTyreTemp(value: String) {
        (binding.quaternaryView as TextView).text = value
    }
}
