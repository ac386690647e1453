package com.qc31.netlibrary

import app.locale.JsonUtils
import com.google.gson.Gson

/** The app's shared Gson (app.locale.JsonUtils) under the network library's name. */
object GsonUtil {
    @JvmField
    val gson: Gson = JsonUtils.gson

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(value: Any?): String = JsonUtils.toJsonString(value)
}
