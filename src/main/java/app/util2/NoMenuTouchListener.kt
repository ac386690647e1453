package app.util2

import android.view.MotionEvent
import android.view.View

/**
 * Set on a multi-line input inside a scrolling page: while the input can scroll its own text, the
 * parent does not take the touch, so the text scrolls instead of the page.
 */
class NoMenuTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.canScrollVertically(1) || v.canScrollVertically(-1)) {
            v.parent.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        }
        return false
    }
}
