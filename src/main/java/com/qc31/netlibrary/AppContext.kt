/*
 * Holds the Application Context in a global singleton. setAppContext must run before getAppContext
 * or getDescById, which throw otherwise.
 */
package com.qc31.netlibrary

import android.content.Context

/**
 * 用于获取全局Application 的Context
 */
object AppContext {

    /**
     * Renamed JVM accessors keep the property from clashing with the explicit getAppContext and
     * setAppContext methods.
     */
    @get:JvmName("appContextValue") @set:JvmName("appContextValue")
    var appContext: Context? = null

    fun getAppContext(): Context {
        return appContext ?: throw Exception("appContext  not initialized")
    }

    fun setAppContext(appContext: Context) {
        this.appContext = appContext
    }

    fun getDescById(stringId: Int): String {
        return getAppContext().getString(stringId);
    }
}
