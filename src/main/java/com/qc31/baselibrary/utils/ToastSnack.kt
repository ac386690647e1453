/*
 * Shows centered toasts and styled snackbars as extension helpers on Context, View or the message
 * value itself. Each toast helper builds, centers and shows its Toast in one call. Int overloads
 * treat the number as a string resource id and resolve it with getString. The top-level toast(msg,
 * context) picks the Int path or the toString path by the runtime type of msg.
 */
package com.qc31.baselibrary.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar
import com.qc31.baselibrary.R
import com.qc31.baselibrary.custom.MToast

import unnamed.SnackbarUtils

/**
 * Context扩展 toast显示
 */
fun Context.toast(msg: Any){
    Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}
/**
 * Overload resolution prefers this Int version over the Any one, so context.toast(5) looks up
 * resource id 5 instead of showing "5"; call toString first to show a number as text.
 */
fun Context.toast(msgId: Int){
    Toast.makeText(this, getString(msgId), Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}
fun Any.toast(context: Context){
    Toast.makeText(context, this.toString(), Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}
fun Any.toastLong(context: Context){
    Toast.makeText(context, this.toString(), Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}
fun Int.toast(context: Context){
    // Unlike the other helpers, this resolves the id and hands the string to MToast.showShortToast
    // rather than building a Toast here.
    MToast.showShortToast(context,context.getString(this!!))
}



/**
 * Toast扩展方法
 */
fun Context.showToast(msg: Any){
    Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}
/**
 *传入R.string...
 * */
fun Context.showToast(msgId: Int){
    Toast.makeText(this, getString(msgId), Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

fun Context.showLongToast(msgId: Int){
    Toast.makeText(this, getString(msgId), Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
        show()
    }
}

/**
 * Snackbar扩展方法
 */
fun View.snack(message: String, color: Int = R.color.colorAccent,
               backRes: Int = R.color.colorPrimary,
               duration: Int = Snackbar.LENGTH_LONG) {
    val snackbar = Snackbar.make(this, message, duration).apply {
        // color and backRes are resource ids: the text color is resolved through
        // resources.getColor, and backRes replaces the snackbar's background.
        view.findViewById<TextView>(R.id.snackbar_text)
            .setTextColor(resources.getColor(color))
        view.setBackgroundResource(backRes)
    }
    snackbar.show()
}


fun View.snack(message: String, duration: Int = Snackbar.LENGTH_LONG,
               action: String? = null, color: Int = R.color.colorAccent, listener: (View) -> Unit) {
    val snackbar = Snackbar.make(this, message, duration)
    // With a null action no button is added and listener is never called, but the action text
    // color below is still set.
    if (action != null)
        snackbar.setAction(action) { listener(it) }
    snackbar.setActionTextColor(context.resources.getColor(color))
    snackbar.show()
}

fun View.snackSort(message: String) {
    SnackbarUtils.Short(this, message).info().show()
}

/**
 * toast(msg, context) as the older screens call it; an Int msg is a string resource id, as in Int.toast.
 */
@JvmName("toastMsg")
fun toast(msg: Any, context: Context) = if (msg is Int) msg.toast(context) else msg.toast(context)
