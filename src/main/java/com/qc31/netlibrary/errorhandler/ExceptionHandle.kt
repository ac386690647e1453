/*
 * Turns any throwable from a network call into a ResponseThrowable that carries a numeric code and
 * a localized message, so callers handle one error type. HTTP failures get code 1003 and a message
 * chosen by status code. ServerException keeps its own code and message. Parse, connection, SSL
 * handshake and socket timeout failures get the fixed codes in ERROR, and anything else gets 1000.
 */
package com.qc31.netlibrary.errorhandler

import android.net.ParseException
import com.google.gson.JsonParseException
import com.qc31.netlibrary.AppContext
import com.qc31.gd_gps.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 异常预处理
 */
object ExceptionHandle {

    fun handlerException(e: Throwable): ResponseThrowable {
        // Set exactly once in each when branch, so the val is initialized at the return. Each
        // branch must also set the lateinit message, or reading it later throws.
        val ex: ResponseThrowable

        // Branches are checked top to bottom and the first type match wins. Any type not listed,
        // such as another IOException, falls through to the UNKNOWN branch.
        when {
            /*
            HTTP 错误
             */
            e is HttpException -> {
                ex = ResponseThrowable(e, ERROR.HTTP_ERROR)
                // For example, a 404 response gets code HTTP_ERROR and the 404 text. The status
                // itself is kept only through the chosen message. Unlisted statuses such as 400
                // get the generic unknown text.
                when (e.code()) {
                    UNAUTHORIZED -> ex.message = AppContext.getDescById(R.string.net_error_401)
                    FORBIDDEN -> ex.message = AppContext.getDescById(R.string.net_error_403)
                    NOT_FOUND -> ex.message = AppContext.getDescById(R.string.net_error_404)
                    REQUEST_TIMEOUT -> ex.message = AppContext.getDescById(R.string.net_error_408)
                    NO_AGENT -> ex.message = AppContext.getDescById(R.string.net_error_407)
                    GATEWAY_TIMEOUT -> ex.message = AppContext.getDescById(R.string.net_error_504)
                    INTERNAL_SERVER_ERROR -> ex.message = AppContext.getDescById(R.string.net_error_500)
                    SERVICE_UNAVAILABLE -> ex.message = AppContext.getDescById(R.string.net_error_503)
                    BAD_GATEWAY -> ex.message = AppContext.getDescById(R.string.net_error_502)
                    else -> ex.message = AppContext.getDescById(R.string.net_error_unknown)
                }
            }

            /*
            服务器返回的错误
             */
            e is ServerException -> {
                // The server's own code and message pass through instead of an ERROR constant. The
                // ServerException's lateinit message must already be set, since reading it unset
                // throws.
                ex = ResponseThrowable(e, e.code)
                ex.message = e.message
            }

            /*
            解析错误
             */
            e is JsonParseException || e is JSONException || e is ParseException -> {
                // Gson, org.json and android.net parse failures all map to PARSE_ERROR.
                ex = ResponseThrowable(e, ERROR.PARSE_ERROR)
                ex.message = AppContext.getDescById(R.string.net_error_1001)
            }

            /*
            网络错误
             */
            e is ConnectException -> {
                ex = ResponseThrowable(e, ERROR.NETWORD_ERROR)
                ex.message = AppContext.getDescById(R.string.net_error_1002)
            }

            /*
             ssl错误
             */
            e is SSLHandshakeException -> {
                ex = ResponseThrowable(e, ERROR.SSL_ERROR)
                ex.message = AppContext.getDescById(R.string.net_error_1005)
            }

            /*
            超时
             */
            e is SocketTimeoutException -> {
                ex = ResponseThrowable(e, ERROR.TIMEOUT_ERROR)
                ex.message = AppContext.getDescById(R.string.net_error_1006)
            }

            /*
            未知错误
             */
            else -> {
                ex = ResponseThrowable(e, ERROR.UNKNOWN)
                ex.message = AppContext.getDescById(R.string.net_error_unknown)
            }
        }

        return ex
    }

    /**
     * 约定异常
     */
    object ERROR {
        /**
         * 未知错误
         */
        const val UNKNOWN = 1000

        /**
         * 解析错误
         */
        const val PARSE_ERROR = 1001

        /**
         * 服务器未开启
         */
        const val NETWORD_ERROR = 1002

        /**
         * 网络错误
         */
        const val HTTP_ERROR = 1003

        /**
         * SSL错误
         */
        const val SSL_ERROR = 1005

        /**
         * 连接超时
         */
        const val TIMEOUT_ERROR = 1006

    }

    //无权限
    private const val UNAUTHORIZED = 401
    //禁止访问
    private const val FORBIDDEN = 403
    //未找到
    private const val NOT_FOUND = 404
    //请求超时
    private const val REQUEST_TIMEOUT = 408
    //未授权的代理
    private const val NO_AGENT = 407
    //网关超时
    private const val GATEWAY_TIMEOUT = 504
    //服务器错误
    private const val INTERNAL_SERVER_ERROR = 500
    //服务不可用
    private const val SERVICE_UNAVAILABLE = 503
    //错误网关
    private const val BAD_GATEWAY = 502

    /**
     * Keeps the original throwable as its cause, so the root stack trace stays reachable. The
     * message is lateinit and throws if it is read before handlerException assigns it.
     */
    class ResponseThrowable(throwable: Throwable, var code: Int) : Exception(throwable) {

        override lateinit var message: String

    }

    /**
     * Error reported by the server. The code defaults to 0, and the message must be assigned
     * before it is read.
     */
    class ServerException : RuntimeException() {

        var code: Int = 0

        override lateinit var message: String

    }

}
