package app.ui.listener

import android.view.View
import app.base.RecyclerActivity

/** Scrolls a report detail list back to its first row when the title is tapped (ClickRouter ids 0, 1, 2, 6, 8 and 22). */
class ScrollTopClickListener(private val activity: RecyclerActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.recyclerView.smoothScrollToPosition(0)
    }
}
