package app.media

import app.network.callback.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response

/** Wraps each response body so that reading it reports progress to [listener]. */
class ProgressInterceptor(private val listener: FileDownloadListener) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, listener)).build()
    }
}
