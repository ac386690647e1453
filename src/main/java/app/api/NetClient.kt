package app.api

import app.core.ServerUrls
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit services of the app. The base URL is the server the user set
 * (com.bumptech.glide.AppSession.host / port, see ServerUrls.appUrl); refreshBaseUrl takes it up again after
 * the server is changed.
 */
object NetClient {

    class Config {
        /** Logs every request and response body. */
        var debug: Boolean = false
        var baseUrl: String = ""
    }

    private val config = Config()

    @JvmStatic
    fun getConfig(): Config = config

    /** Takes the base URL from the current server setting. */
    @JvmStatic
    fun refreshBaseUrl() {
        config.baseUrl = ServerUrls.appUrl
    }

    /** Appends the login's session id (AppSession.sessionId) to the query of every request once there is one. */
    private val SESSION = Interceptor { chain ->
        val request = chain.request()
        val session = com.bumptech.glide.AppSession.sessionId
        if (session.isEmpty() || request.url.queryParameter("sessionId") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().url(request.url.newBuilder().addQueryParameter("sessionId", session).build()).build())
        }
    }

    @JvmStatic
    fun okHttpClient(timeoutSeconds: Long): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addInterceptor(SESSION)
        if (config.debug) {
            builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY })
        }
        return builder.build()
    }

    /** A service of the given interface on the current base URL. */
    @JvmStatic
    fun <T> create(service: Class<T>, timeoutSeconds: Long, baseUrl: String = config.baseUrl): T {
        if (config.baseUrl.isEmpty()) refreshBaseUrl()
        return Retrofit.Builder()
            .baseUrl(baseUrl.ifEmpty { config.baseUrl })
            .client(okHttpClient(timeoutSeconds))
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(service)
    }
}
