/*
 * Serves as one gesture listener for two kinds of owner, chosen by type. Type 0 passes long
 * presses to the wrapper's long-click listener and declines flings. Types 1 and 2 store a double
 * tap's point as the pan position and set the zoom state to 1. Every other case falls back to the
 * default listener.
 */
package app.ui.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import app.call.CallWrapper
import app.zoom.ImageZoomState

// type 0: owner is a CallWrapper; types 1 and 2: owner is an ImageZoomState
class MultiGestureListener(val owner: Any, val type: Int) : GestureDetector.SimpleOnGestureListener() {

  override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
    when (type) {
      0 -> {
        // False reports the fling as not handled.
        return false
      }
      else -> {
        return super.onFling(e1, e2, velocityX, velocityY)
      }
    }
  }

  override fun onLongPress(e: MotionEvent) {
    when (type) {
      0 -> {
        val wrapper = owner as CallWrapper
        // The listener gets the wrapper's clicked view, not anything from the event; with no
        // listener set, the press does nothing.
        val longClickListener: View.OnLongClickListener? = wrapper.longClickListener
        if (longClickListener != null) {
          longClickListener.onLongClick(wrapper.clickedView)
        }
      }
      else -> {
        super.onLongPress(e)
      }
    }
  }

  override fun onDoubleTap(e: MotionEvent): Boolean {
    when (type) {
      1 -> {
        val x = e.x
        val state = owner as ImageZoomState
        state.panX = x
        state.panY = e.y
        state.zoomState = 1
        // True marks the double tap as consumed.
        return true
      }
      2 -> {
        val x = e.x
        val state = owner as ImageZoomState
        state.panX = x
        state.panY = e.y
        state.zoomState = 1
        return true
      }
      else -> {
        return super.onDoubleTap(e)
      }
    }
  }
}
