/*
 * Shows toasts through one shared Toast instance. Both entry points go through show. While the
 * stored context is still reachable, show reuses the existing toast by replacing its text and
 * duration; otherwise it creates a new centered toast from the application context. cancel hides
 * the current toast and clears it, so the next call starts fresh.
 */
package com.qc31.baselibrary.custom

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import java.lang.ref.WeakReference

object MToast {
    private var mToast: Toast? = null
    /**
     * Only checked for liveness; the toast itself is built from the application context.
     */
    private var weakReference: WeakReference<Context>? = null

    fun cancel() {
        mToast?.apply {
            cancel()
            // Clearing the field makes the next show create a new toast instead of reusing the
            // cancelled one.
            mToast = null
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param message 显示内容
     */
    fun showShortToast(context: Context, message: String) {
        show(context, message)
    }

    /**
     * 长时间显示Toast
     *
     * @param message 显示内容
     */
    fun showLongToast(context: Context, message: String) {
        show(context, message, Toast.LENGTH_LONG)
    }

    /**
     * 显示Toast
     *
     * @param message  内容
     * @param duration 时长（默认位Toast.LENGTH_SHORT，如需长时间显示，请使用Toast.LENGTH_LONG）
     */
    @SuppressLint("ShowToast")
    private fun show(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // 已有Toast且上下文仍有效时复用，否则重新创建
        if (mToast != null && weakReference?.get() != null) {
            // A reused Toast keeps its gravity; the text and duration are updated.
            mToast!!.setText(message)
            mToast!!.duration = duration
            mToast!!.show()
        } else {
            // The caller's context replaces the previous one here and decides whether later calls
            // may reuse this toast.
            weakReference = WeakReference(context)
            mToast = Toast.makeText(context.applicationContext, message, duration)
            mToast?.setGravity(Gravity.CENTER, 0, 0)
            mToast?.show()
        }
    }
}
