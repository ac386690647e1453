/*
 * Extension helpers build an explicit Intent for a target class, taken from a reified type
 * parameter or from a Class receiver, and pass it to a caller's Intent receiver block. They then
 * start an activity, start one for a result, or start a service. The setResultTo pair instead
 * builds an Intent with no target and sets it as the activity's result.
 */
package com.qc31.baselibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity

/**
 * 扩展函数
 */
inline fun<reified T> Context.startActivityTo(block:Intent.() ->Unit){
   var intent = Intent(this, T::class.java)
    intent.block()
    this.startActivity(intent)
}

/**
 * 扩展函数
 */
inline fun Class<*>.startActivityTo(context:Context,block:Intent.() ->Unit){
    // The target comes from the Class receiver rather than a reified type, so this overload works
    // when the class is only known at run time.
    var intent = Intent(context, this)
    intent.block()
    context.startActivity(intent)
}


/**
 * 扩展函数
 */
inline fun<reified T> Context.startActivityTo(){
    var intent = Intent(this, T::class.java)
    this.startActivity(intent)
}

/**
 * 扩展函数
 */
inline fun<reified T> Context.startActivityResultTo(requestCode: Int,block:Intent.() -> Unit){
    // A receiver that is not a FragmentActivity, such as an application context, throws a plain
    // Exception before any Intent is built. Past this check, the smart cast makes
    // startActivityForResult callable on the receiver.
    if (this !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
    var intent = Intent(this, T::class.java)
    intent.block()
    this.startActivityForResult(intent, requestCode)
}

/**
 * 扩展函数
 */
inline fun<reified T> Context.startActivityResultTo(requestCode: Int){
    if (this !is FragmentActivity) throw Exception("此Activity非FragmentActivity或其子类")
    var intent = Intent(this, T::class.java)
    this.startActivityForResult(intent, requestCode)
}

/**
 * 扩展函数
 */
inline fun<reified T> Context.startServiceTo(block:Intent.() ->Unit){
    var intent = Intent(this, T::class.java)
    intent.block()
    this.startService(intent)
}

/**
 * 扩展函数
 */
fun Activity.setResultTo(resultCode: Int = Activity.RESULT_OK, block: Intent.() -> Unit){
    // This Intent names no component, so it only carries the extras the block puts on it back to
    // the activity that asked for the result.
    var intent = Intent()
    intent.block()
    this.setResult(resultCode, intent)
}

/**
 * 扩展函数
 */
fun Activity.setResultTo(resultCode: Int = Activity.RESULT_OK){
    var intent = Intent()
    // Logs the result code on every call, then sets an Intent that carries no extras.
    MLog.e("打印========" + resultCode)
    this.setResult(resultCode, intent)
}

/** The home screen startHomeActivity opens; unset until the app names one. */
var zClass: Class<out Activity>? = null
