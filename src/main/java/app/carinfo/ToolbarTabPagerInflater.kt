/*
 * Inflates activity_toolbar_tab_pager without a parent and wraps the root in PlainRootBinding. The
 * root must be a LinearLayout, or the cast throws ClassCastException. The companion keeps one
 * shared instance.
 */
package app.carinfo

import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding3.PlainRootBinding
import com.qc31.gd_gps.R

class ToolbarTabPagerInflater : (LayoutInflater) -> PlainRootBinding {
    override fun invoke(inflater: LayoutInflater): PlainRootBinding {
        val view = inflater.inflate(R.layout.activity_toolbar_tab_pager, null, false)
            ?: throw NullPointerException("rootView")
        return PlainRootBinding(view as LinearLayout)
    }

    companion object {
        val BINDING_INFLATER: ToolbarTabPagerInflater = ToolbarTabPagerInflater()
    }
}
