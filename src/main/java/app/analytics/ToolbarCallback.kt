package app.analytics

import android.widget.TextView

/** Receives a click on a toolbar's action text (MToolbar's right-hand text). */
interface ToolbarCallback {
    fun onRightClick(view: TextView)

    /** A click on the title; most screens ignore it. */
    fun onTitleClick(view: TextView) {}
}
