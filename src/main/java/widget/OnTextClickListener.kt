package widget

import android.widget.TextView
import app.analytics.ToolbarCallback

/**
 * A click on a text action; onNothing is called when there is nothing to act on. As a toolbar
 * callback, the action text's click is onViewClick and the title's click is onNothing.
 */
interface OnTextClickListener : ToolbarCallback {
    fun onViewClick(view: TextView)

    fun onNothing()

    override fun onRightClick(view: TextView) = onViewClick(view)

    override fun onTitleClick(view: TextView) = onNothing()
}
