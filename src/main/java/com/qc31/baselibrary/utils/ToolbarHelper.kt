/*
 * Sets the title and optional action of an activity's MToolbar, found by the id mToolbar, and
 * hides the other toolbar views a shared layout may hold. Every setter looks the toolbar up on
 * each call, so the activity's layout must already be set and must contain mToolbar. The setters
 * chain because setCenterTitle and setActionTitle return the toolbar.
 */
package com.qc31.baselibrary.utils

import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.qc31.baselibrary.R
import com.qc31.baselibrary.custom.MToolbar

object ToolbarHelper {

    /**
     * activity_toolbar_list holds the toolbars of every screen that shows it (toolbar, toolBar,
     * mToolbar); a screen keeps the one it titles and hides the others.
     */
    fun showOnly(context: AppCompatActivity, keepId: Int) {
        for (id in intArrayOf(R.id.toolbar, R.id.toolBar, R.id.mToolbar)) {
            // The safe call skips ids missing from the current layout; showOnly(activity,
            // R.id.mToolbar) hides toolbar and toolBar and leaves mToolbar alone.
            if (id != keepId) context.findViewById<android.view.View>(id)?.visibility = android.view.View.GONE
        }
    }

    fun setToolbar(context : AppCompatActivity, titleId: Int) {
        // Resolves the id, then delegates, so both overloads log and set the title the same way.
        val title = context.getString(titleId)
        setToolbar(context, title)
    }

    fun setToolbar(context : AppCompatActivity, title: String) {
        MLog.e("设置====$title")
        context.findViewById<MToolbar>(R.id.mToolbar).setCenterTitle(title)
    }


    fun setToolbarView(context : AppCompatActivity, title: String,actionId:String):TextView {
        // Returns the action view so the caller can wire its own click handling instead of passing
        // a callback.
        return context.findViewById<MToolbar>(R.id.mToolbar).setCenterTitle(title).setActionTitle(actionId).getActionView()
    }

    fun setToolbar(context : AppCompatActivity, titleId: Int, actionId: Int, callback: app.analytics.ToolbarCallback) {
        context.findViewById<MToolbar>(R.id.mToolbar).setCenterTitle(titleId)
                .setActionTitle(actionId)
                .setCallBack(callback)
    }

    fun setToolbar(context : AppCompatActivity, title: String, actionId: String, callback: app.analytics.ToolbarCallback) {
        context.findViewById<MToolbar>(R.id.mToolbar).setCenterTitle(title)
                .setActionTitle(actionId)
                .setCallBack(callback)
    }

}
