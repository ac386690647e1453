/*
 * Rejects a null hostname or session; otherwise returns whatever the default HttpsURLConnection
 * hostname verifier decides for that pair.
 */
package com.qc31.netlibrary.https

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class MHostnameVerifier : HostnameVerifier {

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return hostname != null && session != null &&
                HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

}
