package com.qc31.gd_gps.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * While more than one finger is down, this list stops intercepting, leaving the gesture to the
 * child under the fingers.
 */
class PhotoRecyclerView : RecyclerView {
    private var multiTouch = false

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(context, set, defStyleAttr)

    /**
     * The flag is also updated here because onInterceptTouchEvent is skipped once a child
     * disallows interception. It resets only on ACTION_UP, when the last finger lifts, or on
     * ACTION_CANCEL; ACTION_POINTER_UP leaves it set.
     */
    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        when (e?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                multiTouch = true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                multiTouch = false
            }
        }
        return super.dispatchTouchEvent(e)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when (e?.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> {
                multiTouch = true
            }

            MotionEvent.ACTION_UP -> {
                multiTouch = false
            }
        }
        return if (multiTouch) {
            false
        } else super.onInterceptTouchEvent(e)
    }
}
