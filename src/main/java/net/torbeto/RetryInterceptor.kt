/*
 * Sends one HTTP request on the chain's exchange and assembles the response to it. When an Expect:
 * 100-continue request gets an early answer, that answer is used and the body is not written. A
 * send failure is kept rather than thrown when exchange.b is true, so the response can still be
 * read, and a later read failure is attached to it as suppressed. The response then gets the
 * request and two timestamps, one informational reply is passed over and the body is attached. A
 * 204 or 205 with a positive body length raises ProtocolException.
 */
package net.torbeto

import A6.r_2
import java.io.IOException
import java.net.ProtocolException
import n6.A_2
import n6.n_2
import n6.q_2
import n6.y
import n6.z_2
import okhttp3.internal.http.HttpMethod
import okhttp3.internal.http2.ConnectionShutdownException
import r6.k_2
import net.torbeto.e_2

class RetryInterceptor : q_2 {

    override fun a(chain: e_2): A_2 {
        val exchange = chain.d!!
        val call = exchange.a as r6.i_2
        val codec = exchange.d as s6.c_2
        val connection = exchange.e as k_2
        val request = chain.e
        // This is taken before anything is written and stamped on every response builder,
        // alongside a second time taken when each builder is filled in.
        val sentRequestMillis = System.currentTimeMillis()
        var responseBuilder: z_2? = null
        var sendRequestException: IOException? = null
        try {
            try {
                codec.e(request)
            } catch (e: IOException) {
                exchange.f(e)
                throw e
            }
            val requestBody = request.e as y?
            if (HttpMethod.permitsRequestBody(request.c as String) && requestBody != null) {
                // With "Expect: 100-continue" the headers are flushed and the server answers before the body is sent
                if ("100-continue".equals((request.d as n_2).a("Expect"), ignoreCase = true)) {
                    try {
                        codec.i()
                    } catch (e: IOException) {
                        exchange.f(e)
                        throw e
                    }
                    responseBuilder = exchange.e(true)
                }
                // No early answer was produced, so the body is written and its sink closed before
                // the request is finished.
                if (responseBuilder == null) {
                    val contentLength = requestBody.a()
                    val sink = codec.d(request, contentLength)
                    val bufferedSink = r_2(r6.c_2(exchange, sink, contentLength))
                    requestBody.c(bufferedSink)
                    bufferedSink.close()
                } else {
                    call.f(exchange, true, false, null)
                    // A connection that is not multiplexed takes no further exchanges
                    if (connection.g == null) {
                        codec.g().k()
                    }
                }
            } else {
                call.f(exchange, true, false, null)
            }
            try {
                codec.c()
            } catch (e: IOException) {
                exchange.f(e)
                throw e
            }
        } catch (e: IOException) {
            // A shut-down connection, or an exchange whose b is false, rethrows at once; only
            // otherwise is the error kept and the response still read below.
            if (e is ConnectionShutdownException) {
                throw e
            }
            if (!exchange.b) {
                throw e
            }
            sendRequestException = e
        }
        try {
            if (responseBuilder == null) {
                responseBuilder = exchange.e(false)!!
            }
            responseBuilder.a = request
            responseBuilder.e = connection.e
            responseBuilder.k = sentRequestMillis
            responseBuilder.l = System.currentTimeMillis()
            var response = responseBuilder.a()
            var code = response.d
            // Informational responses are skipped in favour of the real one
            if (code == 100 || code in 102..199) {
                val nextBuilder = exchange.e(false)!!
                nextBuilder.a = request
                nextBuilder.e = connection.e
                nextBuilder.k = sentRequestMillis
                nextBuilder.l = System.currentTimeMillis()
                response = nextBuilder.a()
                code = response.d
            }
            val bodyBuilder = response.h()
            bodyBuilder.g = exchange.d(response)
            response = bodyBuilder.a()
            if ("close".equals((response.a.d as n_2).a("Connection"), ignoreCase = true) ||
                "close".equals(A_2.a("Connection", response), ignoreCase = true)
            ) {
                codec.g().k()
            }
            // Only 204 and 205 get the body check. A null body counts as length -1 and, like 0, is
            // returned as is, while a length of 12 throws.
            if (code != 204 && code != 205) {
                return response
            }
            val body = response.g
            val contentLength = if (body != null) body.a() else -1L
            if (contentLength <= 0L) {
                return response
            }
            throw ProtocolException("HTTP $code had non-zero Content-Length: ${body?.a()}")
        } catch (e: IOException) {
            // When sending had already failed, that error is thrown with the read error attached
            // as suppressed, so neither is lost.
            if (sendRequestException != null) {
                sendRequestException.addSuppressed(e)
                throw sendRequestException
            }
            throw e
        }
    }
}
