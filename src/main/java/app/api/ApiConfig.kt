package app.api

import app.core.ServerUrls
import java.util.regex.Pattern

/**
 * Holds the app's ApiClient. Its services are built for the server in use (ServerUrls.appUrl,
 * from the host/port setting); when that setting changes, the next access builds them anew.
 */
object ApiConfig {
    private var client: ApiClient? = null
    private var clientUrl: String = ""

    @JvmStatic
    val instance: ApiClient
        @Synchronized get() {
            val url = ServerUrls.appUrl
            val current = client
            if (current != null && url == clientUrl) return current
            NetClient.refreshBaseUrl()
            val created = ApiClient()
            created.initServices()
            client = created
            clientUrl = url
            return created
        }

    @JvmStatic
    val service: ApiClient get() = instance

    @JvmStatic
    val apiClient: ApiClient get() = instance

    @JvmStatic
    @get:JvmName("apiClientOf")
    val api: ApiClient get() = instance

    @JvmStatic
    fun service(): ApiClient = instance

    @JvmStatic
    fun repository(): ApiClient = instance

    @JvmStatic
    fun getApi(): ApiClient = instance

    @JvmStatic
    fun client(): ApiClient = instance

    @JvmStatic
    fun obtain(): ApiClient = instance

    @JvmStatic
    fun getRepository(): ApiClient = instance

    @JvmStatic
    fun getConfig(): ApiClient = instance

    val baseUrl: String get() = ServerUrls.appUrl

    /** Parts of a cookie's expiry date (ViewUtils.parseCookieDate). */
    @JvmField val YEAR_PATTERN: Pattern = Pattern.compile("(\\d{2,4})[^\\d]*")
    @JvmField val MONTH_PATTERN: Pattern = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
    @JvmField val DAY_PATTERN: Pattern = Pattern.compile("(\\d{1,2})[^\\d]*")
    @JvmField val TIME_PATTERN: Pattern = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
}
