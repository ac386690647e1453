/*
 * Configures the app's network layer on top of NetWorkApi. Every request passes through the
 * interceptor, which appends the session and device query parameters from Constants. Services are
 * built by asking the base class for a Retrofit instance and creating the interface proxy from it.
 * Responses go through the app error handler, which turns a failed BaseEntity into a
 * ServerException. The parameters are read from Constants on each request, so values set later,
 * such as appDevId from the push service, apply to every request sent after that.
 */
package com.qc31.gd_gps.net

import com.qc31.baselibrary.base.BaseEntity
import com.qc31.baselibrary.utils.Language
import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.Constants
import com.qc31.netlibrary.AppContext
import com.qc31.netlibrary.NetWorkApi
import com.qc31.netlibrary.errorhandler.ExceptionHandle
import io.reactivex.rxjava3.functions.Function
import okhttp3.Interceptor

/**
 * Desc: 网络请求实例
 */
object NetHelper : NetWorkApi() {

    override fun getInterceptor(): Interceptor {
        // Rebuilds the URL of each outgoing request with the same six query parameters and keeps
        // the method, headers and body as they were. addQueryParameter appends rather than
        // replaces, so a URL that already has a userId ends up with two of them.
        return Interceptor { chain ->
            val request = chain.request()
            val authorised =
                request.url.newBuilder().addQueryParameter("userId", Constants.userId)
                    .addQueryParameter("loginType", Constants.loginType)
                    .addQueryParameter("loginWay", "android")
                    .addQueryParameter("loginLang", Language.instance.language)
                    .addQueryParameter("appDevId", Constants.appDevId)
                    .addQueryParameter("sessionId", Constants.sessionId)
                    .build()
            val builder = request.newBuilder()
            builder.url(authorised)
            chain.proceed(builder.build())
        }
    }

    /**
     * 配置BaseUrl
     */
    override fun testUrl(): String {
        return Constants.baseUrl
    }

    /**
     * Both environment URLs return Constants.baseUrl, so either choice sends requests to the same
     * host.
     */
    override fun formalUrl(): String {
        return Constants.baseUrl
    }

    /**
     * 获取对应的Service
     *
     * @param service Service 的 class
     * @param <T>     具体的 Service
     * @return Service
     */
    fun <T> getService(service: Class<T>): T {
        return getRetrofit(service).create(service)
    }

    fun <T> getService(service: Class<T>, url: String): T {
        return getRetrofit(service, url).create(service)
    }

    fun <T : Any> getServiceNoParams(service: Class<T>, url: String): T {
        return getRetrofitNoParams(service, url).create(service)
    }

    fun <T : Any> getServiceNoParams(service: Class<T>): T {
        return getRetrofitNoParams(service).create(service)
    }

    /**
     * Only BaseEntity responses are checked; any other type is returned unchanged. The
     * ServerException gets code 0 and the server's rspDesc as its message, or the
     * toast_no_response text when rspDesc is null.
     */
    override fun <T> getAppErrorHandler(): Function<T, T> {
        return Function { response ->
            when {
                response is BaseEntity -> {
                    if (response.rspCode == "0") { // 错误码 0 视为请求失败
                        val exception = ExceptionHandle.ServerException()
                        exception.code = 0
                        exception.message = response.rspDesc
                            ?: AppContext.getDescById(R.string.toast_no_response)
                        throw exception
                    }
                }
            }
            response
        }
    }
}
