/*
 * Builds a full-width dialog with a message and two buttons from a shared layout. The constructor
 * inflates the view, wires the buttons and sizes the window. Callers then set the text through
 * either show overload, which also shows the dialog if it is hidden. The positive button always
 * dismisses the dialog before calling the listener. The negative button either forwards its click
 * to the same listener when isModify is set, without dismissing, or simply dismisses.
 */
package com.qc31.baselibrary.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qc31.baselibrary.R

class MessageDialog(
    context: Context,
    negative: Int = 0,
    positive: Int = 0,
    clickListener: View.OnClickListener,
    isModify: Boolean = false
) : AlertDialog(context, R.style.GspTheme_Dialog) {
    /**
     * Assigned in init so the show overloads can change the text later.
     */
    private lateinit var tvMessage: TextView
    private lateinit var tvPositive: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null)
        val tvNegative = view.findViewById<TextView>(R.id.tvNegative)
        tvMessage = view.findViewById(R.id.tvMessage)
        tvPositive = view.findViewById(R.id.tvPositive)
        // Dismiss runs first, so the listener runs with the dialog already closed.
        tvPositive.setOnClickListener{
            dismissDialog()
            clickListener.onClick(it)
        }
        // 点击非对话框区域，不会进行任何操作
        setCanceledOnTouchOutside(false)
        // Together with the MATCH_PARENT width below, this lets the dialog span the window without
        // inset padding.
        window?.decorView?.setPadding(0, 0, 0, 0)
        val windowManager = window?.attributes
        windowManager?.width = WindowManager.LayoutParams.MATCH_PARENT
        windowManager?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = windowManager
        setView(view)
        // Zero keeps the layout's default label; any other value is used as a string resource id.
        if (positive != 0) tvPositive.setText(positive)
        if (negative != 0) tvNegative.setText(negative)
        // With isModify the listener gets clicks from both buttons and can tell them apart by view
        // id, but a negative click leaves the dialog open.
        if (isModify) tvNegative.setOnClickListener(clickListener)
        else tvNegative.setOnClickListener {
            this@MessageDialog.dismiss()
        }
    }

    /**
     * Calling this while visible only swaps the text.
     */
    fun show(message: String){
        tvMessage.text= message
        if (!this.isShowing) {
            this.show()
        }
    }

    /**
     * The id is resolved against the dialog's context; an unknown id throws.
     */
    fun show(messageId: Int) {
        tvMessage.text = context.getString(messageId)
        if (!this.isShowing) {
            this.show()
        }
    }

    fun dismissDialog() {
        if (this.isShowing) this.dismiss()
    }
}
