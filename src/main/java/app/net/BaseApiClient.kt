/*
 * Keeps request settings in mutable fields and builds a new OkHttpClient on each buildClient call.
 */
package app.net

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * API 客户端基类，创建带可选请求日志和 30 秒超时的 OkHttpClient
 */
abstract class BaseApiClient {
    var baseUrl: String? = null
    val headers = hashMapOf<String, String>()
    val queryParams = hashMapOf<String, String>()
    val formParams = hashMapOf<String, String>()
    var loggingEnabled = true

    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // BODY level logs the headers and bodies of every request and response.
        if (loggingEnabled) {
            val interceptor = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            builder.addInterceptor(interceptor)
        }
        // Connect, read and write each get their own 30 second limit.
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder.build()
    }
}
