package app

import app.util2.DateTimeUtil
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Policy page addresses and the user's consent to them, and the shared date helper.
 */
object AppContext {
    /** User agreement page; AmapApp points it at the matching server. */
    @JvmField
    var agreementUrl: String = ""

    /** Privacy policy page. */
    @JvmField
    var privacyUrl: String = ""

    /** List of the third-party SDKs the app uses. */
    @JvmField
    var sdkListUrl: String = ""

    /** The user accepted the agreement and the privacy policy. */
    @JvmField
    var agreed: Boolean = false

    @JvmStatic
    fun setAgreed(value: Boolean) {
        agreed = value
    }

    @JvmStatic
    fun init(value: Boolean) = setAgreed(value)

    @JvmStatic
    fun isInitialized(): Boolean = agreed

    /** The shared date and time helper. */
    @JvmStatic
    fun getDateTimeUtil(): DateTimeUtil = DateTimeUtil.lock.value

    @JvmStatic
    fun dateTimeUtil(): DateTimeUtil = getDateTimeUtil()

    @JvmStatic
    val dateTimeUtil: DateTimeUtil
        @JvmName("dateTimeUtilValue") get() = getDateTimeUtil()

    @JvmStatic
    fun getInstance(): DateTimeUtil = getDateTimeUtil()

    @JvmStatic
    fun instance(): DateTimeUtil = getDateTimeUtil()

    @JvmStatic
    val instance: DateTimeUtil
        @JvmName("instanceValue") get() = getDateTimeUtil()

    @JvmStatic
    fun getINSTANCE(): DateTimeUtil = getDateTimeUtil()

    @JvmStatic
    fun get(): DateTimeUtil = getDateTimeUtil()

    @JvmStatic
    fun dateHelper(): DateTimeUtil = getDateTimeUtil()

    @JvmStatic
    fun dateUtil(): DateTimeUtil = getDateTimeUtil()

    /** "yyyy-MM-dd". */
    @JvmStatic
    fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** The AssertionError some Android versions throw from getsockname on a closed socket. */
    @JvmStatic
    fun isAndroidGetsocknameError(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true
}
