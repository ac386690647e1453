/*
 * Logs, under the class-name tag, how many milliseconds each request took until its response came
 * back through the chain.
 */
package com.qc31.netlibrary

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

class ResponseInterceptor : Interceptor{

  private val sTag:String = javaClass.name

  override fun intercept(chain: Interceptor.Chain): Response {
    val startTime = System.currentTimeMillis()
    val response: Response = chain.proceed(chain.request())
    Log.d(sTag, "requestTime=" + (System.currentTimeMillis() - startTime))
    return response
  }
}
