/*
 * Ties one HTTP exchange to its call, finder, codec and owner, held in untyped fields that each
 * method casts to the type it needs, so each field must hold that type when the method runs.
 * Reading headers, opening the body and completing the body all pass any IOException to
 * trackFailure before the caller sees it. trackFailure sets failed, tells the finder and, while
 * holding the connection's lock, updates that connection according to the kind of failure.
 */
package app.http

import A6.s_2
import A6.y
import android.content.Context
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import n6.A_2
import n6.C_2
import n6.z_2
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

class HttpExchange {
    @JvmField
    var call: Any? = null

    @JvmField
    var failed = false

    @JvmField
    var finder: Any? = null

    @JvmField
    var codec: Any? = null

    @JvmField
    var owner: Any? = null

    /**
     * Records e only when it is non-null, then returns what the call's f yields. requestDone is
     * passed before responseDone, the reverse of this method's parameter order.
     */
    fun bodyComplete(responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        val realCall = call as r6.i_2
        return realCall.f(this, requestDone, responseDone, e)
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): z_2? {
        try {
            val result: z_2? = (codec as s6.c_2).f(expectContinue)
            if (result != null) {
                result?.m = this
            }
            return result
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(e: IOException) {
        failed = true
        (finder as r6.e_2).c(e)
        val connection = (codec as s6.c_2).g()
        val call: r6.i_2 = call as r6.i_2
        synchronized(connection) {
            if (e is StreamResetException) {
                val errorCode = e.a
                // With code 8, the first reset only raises n; from the second on, j is set and l
                // is raised as well. For example, n going from 0 to 1 changes nothing else, and n
                // going from 1 to 2 sets j and raises l.
                if (errorCode == 8) {
                    connection.n++
                    if (connection.n > 1) {
                        connection.j = true
                        connection.l++
                    }
                } else if (errorCode != 9 || !call.m) {
                    connection.j = true
                    connection.l++
                }
            } else if (connection.g == null || e is ConnectionShutdownException) {
                connection.j = true
                if (connection.m == 0) {
                    r6.k_2.d(
                        call.a,
                        connection.b,
                        e
                    )
                    connection.l++
                }
            }
        }
    }

    /** Returns the output stream for the file at `index`, opening it on first use. */
    @Throws(FileNotFoundException::class)
    fun getOutputStream(index: Int): FileOutputStream {
        // The stream is opened on the first request for an index and kept in codec's array, so
        // later calls return the same stream. Here codec and finder must be parallel arrays, and
        // an index outside them throws.
        if ((codec as Array<FileOutputStream?>)[index] == null) {
            (codec as Array<FileOutputStream?>)[index] = FileOutputStream((finder as Array<File>)[index])
        }
        return (codec as Array<FileOutputStream?>)[index]!!
    }

    @Throws(IOException::class)
    fun openResponseBody(response: A_2): C_2 {
        try {
            val contentType = A_2.a("Content-Type", response)
            val contentLength = (codec as s6.c_2).k(response)
            val source: y = (codec as s6.c_2).m(response)
            val bodySource = r6.d_2(this, source, contentLength)
            return C_2(contentType, contentLength, s_2(bodySource), 1)
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    /** Offers [name] to each registered handler in turn; returns true once one of them accepts it. */
    fun dispatchToHandler(name: String?): Boolean {
        val extensionManager: g2.e_2 =
            (owner as g2.l_2).a
        for (handlerMethod in (extensionManager.f.c as g2.e_2).c as ArrayList<m2.k_2>) {
            val handler =
                handlerMethod.b((owner as g2.l_2).b.get() as Context?, extensionManager, call as String?, name, failed)
            if (handler != null) {
                (handler as Y1.j_2).k(
                    g2.a_2(
                        g2.n_2(
                            extensionManager,
                            call as String?
                        ),
                        0
                    )
                )
                return true
            }
        }
        return false
    }
}
