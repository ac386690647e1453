package app.click

import android.view.View
import app.base.RecyclerActivity

/**
 * Title tap on a report list screen (ClickDispatcher kinds 8, 12, 14 and 21): scrolls the list back
 * to the top.
 */
class ScrollTopClickListener(val activity: RecyclerActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.recyclerView.smoothScrollToPosition(0)
    }
}
