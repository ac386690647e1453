/*
 * Builds the SSLSocketFactory and X509TrustManager pair that a TLS client needs, optionally with a
 * client key from a BKS keystore and trust limited to given certificates. Every public overload
 * funnels into one private builder. That builder prepares key managers, then trust managers, picks
 * the trust manager to use, and initializes a TLS SSLContext with them. SSLParams returns the
 * factory together with the trust manager actually used, so both can be handed to an HTTP client.
 * The object also holds a trust manager that delegates to the platform and a helper that probes a
 * URL for a 200 status.
 */
package com.qc31.netlibrary.https

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpsUtil {

    /**
     * 获取SSLSocketFactory
     */
    fun getSslSocketFactory(): SSLParams {
        // With no custom trust and no client key, the result uses the platform default trust
        // manager.
        return getSSLSocketFactory(null, null, null)
    }

    fun getSslSocketFactory(trustManager: X509TrustManager?): SSLParams {
        return getSSLSocketFactory(trustManager, null, null)
    }

    fun getSslSocketFactory(vararg certificates: InputStream): SSLParams {
        return getSSLSocketFactory(null, null, null,*certificates)
    }

    fun getSslSocketFactory(bksFile: InputStream?, password: String?, vararg certificates: InputStream): SSLParams {
        return getSSLSocketFactory(null, bksFile, password,*certificates)
    }

    fun getSslSocketFactory(bksFile: InputStream?, password: String?, trustManager: X509TrustManager?): SSLParams {
        return getSSLSocketFactory(trustManager, bksFile, password)
    }

    private fun getSSLSocketFactory(trustManager: X509TrustManager?, bksFile: InputStream?,
                                    password: String?, vararg certificates: InputStream): SSLParams {
        val sslParams = SSLParams()
        try {
            val keyManagers = prepareKeyManager(bksFile, password)
            val trustManagers = prepareTrustManager(*certificates)
            // An explicit trustManager wins; otherwise the first X509TrustManager built from the
            // certificates is used, and failing that the platform default. For example, two
            // certificate streams and no manager give trust in only those two certificates.
            val manager: X509TrustManager = trustManager ?: if (trustManagers != null) {
                chooseTrustManager(trustManagers) ?: defaultTrustManager()
            } else {
                defaultTrustManager()
            }
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // Null keyManagers means no client certificate is offered. A null SecureRandom lets
            // the platform pick its default.
            sslContext.init(keyManagers, arrayOf<TrustManager>(manager), null)
            sslParams.sSLSocketFactory = sslContext.socketFactory
            sslParams.trustManager = manager
            return sslParams
        } catch (e: NoSuchAlgorithmException) {
            // Both checked exceptions are rethrown as AssertionError, so callers see an Error
            // instead.
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        }
    }

    private fun prepareKeyManager(bksFile: InputStream?, password: String?): Array<KeyManager>? {
        // Both the stream and the password are required; if either is missing, no client key is
        // used.
        if (bksFile == null || password == null) {
            return null
        }

        try {
            // The same password unlocks the BKS store and the keys inside it.
            val clientKeyStore: KeyStore = KeyStore.getInstance("BKS")
            clientKeyStore.load(bksFile, password.toCharArray())
            val clientKeyManagerFactory: KeyManagerFactory = KeyManagerFactory
                .getInstance(KeyManagerFactory.getDefaultAlgorithm())
            clientKeyManagerFactory.init(clientKeyStore, password.toCharArray())
            return clientKeyManagerFactory.keyManagers
        } catch (e: Exception) {
            // Any failure prints its message and returns null, so the context is built without a
            // client key.
            System.out.print(e.message)
        }

        return null
    }

    private fun prepareTrustManager(vararg certificates: InputStream): Array<TrustManager>? {
        // With no certificates there is no custom trust, and the caller falls back to the default
        // trust manager.
        if (certificates.isEmpty()) {
            return null
        }
        try {
            val certificateFactory: CertificateFactory = CertificateFactory.getInstance("X.509")
            val certificateKeyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading null creates an empty keystore, so it holds only the given certificates.
            certificateKeyStore.load(null)
            var index = 0
            for (certificate in certificates) {
                // Aliases are the stream positions "0", "1" and so on, so each certificate gets
                // its own entry.
                val certificateAlias = index++.toString()
                val cert: Certificate = certificateFactory.generateCertificate(certificate)
                certificateKeyStore.setCertificateEntry(certificateAlias, cert)
                try {
                    certificate?.close()
                } catch (e: IOException) {
                    System.out.print(e.message)
                }
            }

            val trustManagerFactory: TrustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(certificateKeyStore)
            return trustManagerFactory.trustManagers
        } catch (e: Exception) {
            // A parse or keystore failure prints its message and returns null, and
            // getSSLSocketFactory then falls back to the default trust manager.
            System.out.print(e.message)
        } finally {
            // Closes every stream on every path, including when a certificate fails to parse.
            // Close errors are only printed.
            for (certificate in certificates) {
                try {
                    certificate.close()
                } catch (e: IOException) {
                    System.out.print(e.message)
                }
            }
        }
        return null
    }

    /**
     * Returns the first X509TrustManager in array order, or null if there is none.
     */
    private fun chooseTrustManager(trustManagers: Array<TrustManager>): X509TrustManager? {
        for (trustManager in trustManagers) {
            if (trustManager is X509TrustManager) {
                return trustManager
            }
        }

        return null
    }

    private fun defaultTrustManager(): X509TrustManager {
        val factory: TrustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null keystore makes the factory use the platform's default trusted CAs.
        factory.init(null as KeyStore?)
        return chooseTrustManager(factory.trustManagers)
            ?: throw IllegalStateException("No X509TrustManager available")
    }

    class SSLParams {
        var sSLSocketFactory: SSLSocketFactory? = null
        var trustManager: X509TrustManager? = null
    }

    class SslTrustManager : TrustManager, X509TrustManager {

        /**
         * Created on first use. Both checks delegate to it, so a rejected chain throws from the
         * platform check.
         */
        private val platformTrustManager: X509TrustManager by lazy { defaultTrustManager() }

        fun isServerTrusted(certs: Array<X509Certificate?>): Boolean {
            return true
        }

        fun isClientTrusted(certs: Array<X509Certificate?>): Boolean {
            return true
        }

        override fun checkClientTrusted(certs: Array<X509Certificate>, authType: String) {
            platformTrustManager.checkClientTrusted(certs, authType)
        }

        override fun checkServerTrusted(certs: Array<X509Certificate>, authType: String) {
            platformTrustManager.checkServerTrusted(certs, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate?> {
            return arrayOfNulls(0)
        }
    }

    /**
     * Opens the URL and returns true only for status 200. Any other status, or any exception
     * (including a null or malformed URL), returns false.
     */
    fun isTrue(imgUrl: String?): Boolean {
        val responseCode: Int
        try {
            val url = URL(imgUrl)
            val con = url.openConnection() as HttpURLConnection
            try {
                // The 3000 ms limit covers connecting only; reading the status uses the
                // connection's default read timeout.
                con.connectTimeout = 3000
                responseCode = con.responseCode
            } finally {
                // Disconnecting in finally releases the connection even when reading the code
                // throws.
                con.disconnect()
            }
        } catch (e: Exception) {
            System.out.println("url errror...:" + e.message)
            return false
        }
        // Other success codes also count as failure; for example, 204 returns false.
        if (responseCode == 200) {
            println("url is ok!")
            return true
        } else {
            println("Bad url...")
        }
        return false
    }
}
