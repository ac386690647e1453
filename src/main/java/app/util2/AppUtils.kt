/*
 * Gathers app-wide helpers in one singleton: a 500 ms click throttle kept in lastCheckTime, number
 * rounding and formatting, JPEG multipart parts built from file paths or URIs, agreement links in
 * text, the last known location copied into MenuManager, and colour and icon lookups for state
 * codes. The rest are thin forwards to network, binding, scope and event helpers. It also holds
 * the shared loading dialog, the activity that dialog was built for, and an animator;
 * showLoadingDialog reads these to decide whether to reuse or rebuild the dialog. Apart from the
 * synchronized throttle, the mutable fields are plain statics with no locking.
 */
package app.util2

import android.content.Context
import android.app.Activity
import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.lang.ref.WeakReference
import app.api.ApiClient
import app.api.GpsApi
import app.bus.LiveDataBus
import app.api.ApiConfig
import app.api.NetClient
import app.permission.PermissionRequest
import app.util.ViewBindings
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.image.BitmapHelper
import app.locale.LanguageManager
import app.locale.Logger
import config.ProtocolUrls
import com.qc31.gd_gps.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
object AppUtils {

    /**
     * Time of the last accepted isThrottled call; starting at 0 means the first call is accepted.
     */
    @JvmField
    var lastCheckTime: Long = 0L

    @JvmField
    var flag: Boolean = false

    /** Returns true when called again within 500 ms of the last accepted call. */
    @Synchronized
    fun isThrottled(): Boolean {
        // A rejected call leaves lastCheckTime alone, so the window is not extended. For example,
        // after a call accepted at 1000, a call at 1300 is throttled, and a call at 1500 (a gap of
        // 500, not below 500) is accepted and becomes the new start.
        val now = System.currentTimeMillis()
        return (now - lastCheckTime < 500L).also {
            if (!it) lastCheckTime = now
        }
    }

    @JvmStatic
    @Throws(IOException::class)
    fun isHostReachable(port: Int, host: String):Boolean {
        // Connects with a 1000 ms timeout. A refusal, a timeout or an unresolved host all surface
        // as IOException and give false. The socket is closed in every case, and that close is
        // where the declared IOException can come from.
        val sock = Socket()
        return try {
            Logger.log("HOST=========================$host    $port")
            sock.connect(InetSocketAddress(host, port), 1000)
            true
        } catch (e: IOException) {
            false
        } finally {
            sock.close()
        }
    }

    @JvmStatic
    fun roundDouble(precise: Int?, input: Double): Double {

        val locale = if (LanguageManager.currentCode == "ar_AE")
            Locale.ENGLISH
        else
            Locale.getDefault()

        val formatted = String.format(
            Locale.ENGLISH,
            "%.${precise}f",
            input
        )
        return formatted.toDouble()

    }

    @JvmStatic
    fun roundFloat(precise: Int?, input: Float): Float {

        val locale = if (LanguageManager.currentCode == "ar_AE")
            Locale.ENGLISH
        else
            Locale.getDefault()

        // Same round trip for Float; for example, precise 1 and 2.46f give "2.5" and then 2.5f.
        val formatted = String.format(
            Locale.ENGLISH,
            "%.${precise}f",
            input
        )
        return formatted.toFloat()

    }

    @JvmStatic
    fun formatTwoDecimals(date: Double?): String {

        val locale = if (LanguageManager.currentCode == "ar_AE")
            Locale.ENGLISH
        else
            Locale.getDefault()

        // The result is for display only. Arabic (ar_AE) gets English digits, other languages get
        // the default locale, whose decimal separator may be a comma, and a null date prints as
        // "null".
        return String.format(locale, "%.2f", date)

    }

    @JvmStatic
    fun buildFilePart(
        paramName: String?,
        name: String,
        path: String
    ): MultipartBody.Part? {

        // An empty name or path yields no part at all.
        if (name.isEmpty() || path.isEmpty())
            return null

        val byteArrayOutputStream = ByteArrayOutputStream()

        var bitmap: Bitmap?

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            // From Android 10 on, path is treated as a URI string and decoded through BitmapHelper
            // instead of being read as a file.
            bitmap = BitmapHelper.compressBitmap(BitmapHelper.decodeUri(Uri.parse(path)))


        } else {

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }

            // With inJustDecodeBounds set, only the image size is read, not the pixels.
            BitmapFactory.decodeFile(path, options)

            val imageWidth = options.outWidth
            val imageHeight = options.outHeight

            var inSampleSize = 1

            // The sample size divides the longer side by 720 (landscape) or 1280 (portrait) and
            // truncates. For example, 4000x3000 gives 4000/720 = 5.55, so 5, while 1080x2400 gives
            // 1. Square images stay at 1, and BitmapFactory may round the value down to a power of
            // two.
            if (imageWidth > imageHeight && imageWidth.toFloat() > 720f) {
                inSampleSize = (imageWidth.toFloat() / 720f).toInt()
            } else if (imageWidth < imageHeight && imageHeight.toFloat() > 1280f) {
                inSampleSize = (imageHeight.toFloat() / 1280f).toInt()
            }

            options.inSampleSize = if (inSampleSize > 0) inSampleSize else 1

            options.inJustDecodeBounds = false
            bitmap = BitmapHelper.compressBitmap(BitmapHelper.compressBitmap(BitmapFactory.decodeFile(path, options)))

        }

        // If decoding fails, the bitmap is null and an empty byte array is still wrapped into a
        // part.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        }

        val byteArray = byteArrayOutputStream.toByteArray()

        val mediaType = "multipart/form-data".toMediaTypeOrNull()
        val requestBody = byteArray.toRequestBody(mediaType, 0, byteArray.size)

        // The request body holds the byte array, so the bitmap can be recycled once the part
        // exists. A null paramName becomes an empty field name, and ".jpg" is appended to name.
        try {
            return MultipartBody.Part.createFormData(
                paramName.orEmpty(),
                "$name.jpg",
                requestBody
            )
        } finally {
            bitmap?.recycle()
        }

    }

    @JvmStatic
    fun buildImagePart(
        ttype: String?,
        fileName: String,
        uri: Uri?
    ): MultipartBody.Part? {

     return try {

         // A null decode returns null from inside the try, and any exception is printed and also
         // gives null. Unlike buildFilePart, fileName is used without an added extension and the
         // media type is image/jpeg.
         val resized = BitmapHelper.decodeUri(uri) ?: return null

         val stream = ByteArrayOutputStream()
         resized.compress(Bitmap.CompressFormat.JPEG, 100, stream)
         val bytes = stream.toByteArray()
         resized.recycle()

         val mediaType = "image/jpeg".toMediaTypeOrNull()
         val body = bytes.toRequestBody(mediaType, 0, bytes.size)

         MultipartBody.Part.createFormData(ttype.orEmpty(), fileName, body)

     }catch (e:Exception) {
         e.printStackTrace()
         null
     }

    }

    @JvmStatic
    fun linkifyOne(textView: TextView, fullText: String, privacy: String) {

        val spannable = SpannableString(fullText)
        // privacy is compiled as a regular expression, so characters such as '(' or '.' act as
        // syntax and an invalid pattern throws PatternSyntaxException. Only the first match is
        // linked.
        var privacyPattern = Pattern.compile(privacy)

        var privacyMatcher = privacyPattern.matcher(fullText)

        if (privacyMatcher.find()) {
            spannable.setSpan(
                AgreementSpan(
                    textView.context.getString(R.string.privacy),
                    ProtocolUrls.userAgreementUrl
                ),
                privacyMatcher.start(),
                privacyMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        // LinkMovementMethod lets taps reach the clickable span; without it the link does not
        // respond.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun linkifyTwo(textView: TextView, fullText: String, terms: String, privacy: String) {

        val spannable = SpannableString(fullText)
        val termsPattern = Pattern.compile(terms)
        val privacyPattern = Pattern.compile(privacy)

        var termsMatcher = termsPattern.matcher(fullText)
        var privacyMatcher = privacyPattern.matcher(fullText)

        // The terms match opens the user agreement URL and the privacy match opens the privacy
        // URL, both labelled with R.string.privacy. Each pattern links only its first match, and a
        // pattern with no match leaves that text plain.
        if (termsMatcher.find()) {
            spannable.setSpan(
                AgreementSpan(
                    textView.context.getString(R.string.privacy),
                    ProtocolUrls.userAgreementUrl
                ), termsMatcher.start(), termsMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        if (privacyMatcher.find()) {
            spannable.setSpan(
                AgreementSpan(textView.context.getString(R.string.privacy), ProtocolUrls.privacyUrl), privacyMatcher.start(), privacyMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()

    }

    @JvmStatic
    fun logLastLocation(context: Context) {

        // Only the last cached fix of the best enabled provider is read, and no new fix is
        // requested. With no service, provider or fix, 0.0, 0.0 is stored in MenuManager, and
        // missing location permission makes getLastKnownLocation throw SecurityException.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = true
            isBearingRequired = true
            isCostAllowed = true
            powerRequirement = Criteria.POWER_LOW
        }

        val provider: String? = locationManager?.getBestProvider(criteria, true)
        val location: Location? = provider?.let { locationManager?.getLastKnownLocation(it) }

        MenuManager.latitude = location?.latitude ?: 0.0
        MenuManager.longitude = location?.longitude ?: 0.0

        Logger.log("===============$location  ${location?.latitude}  ${location?.longitude} ${location?.accuracy}")

    }

    /**
     * Unlisted codes, including an empty string, fall through to blue. "2" and "6" share one
     * colour, and "4", "8", "11" and "12" share another.
     */
    @JvmStatic
    fun stateColor(state: String): String = when (state) {

        "6" -> "#EC9000"
        "2" -> "#EC9000"
        "4" -> "#FF0000"
        "8" -> "#FF0000"
        "11" -> "#FF0000"
        "12" -> "#FF0000"
        "13" -> "#7F00D9"
        "1", "3" -> "#999999"

        else -> "#2461f7"

    }

    /**
     * "4" shares the speedzone icon with "1" and "3", although its colour differs from theirs; any
     * other code gets parking.
     */
    @JvmStatic
    fun stateIconRes(state: String): Int = when (state) {

        "1" -> R.drawable.speedzone
        "3" -> R.drawable.speedzone
        "4" -> R.drawable.speedzone
        "2", "6" -> R.drawable.parking_d
        else -> R.drawable.parking

    }

    /** This object, for callers that reach it through an instance. */
    @JvmStatic
    val instance: AppUtils
        get() = this

    /**
     * Shares lastCheckTime with isThrottled, so an accepted call to either one closes the window
     * for both.
     */
    @JvmStatic
    fun isFastClick(): Boolean = isThrottled()

    /** Host of the server in use. */
    @JvmStatic
    val host: String
        get() = com.bumptech.glide.AppSession.host

    @JvmStatic
    val versionCode: Int
        get() = ViewBindings.versionCode

    @JvmStatic
    val versionName: String
        get() = ViewBindings.versionName

    /** The GPS API on the server in use, with the given timeout in seconds. */
    @JvmStatic
    fun createService(timeoutSeconds: Int): GpsApi = NetClient.create(GpsApi::class.java, timeoutSeconds.toLong())

    /** The GPS API with OkHttp's default 10 second timeout. */
    @JvmStatic
    fun createDefaultService(): GpsApi = NetClient.create(GpsApi::class.java, 10L)

    /** Takes up a changed server setting for the services built from now on. */
    @JvmStatic
    fun resetNetwork() = NetClient.refreshBaseUrl()

    @JvmStatic
    fun findChildViewById(id: Int, root: View?): View? = ViewBindings.findChildViewById(id, root)

    @JvmStatic
    fun findChildView(id: Int, root: View?): View? = findChildViewById(id, root)

    @JvmStatic
    fun filePart(paramName: String?, name: String, path: String) = buildFilePart(paramName, name, path)

    @JvmStatic
    fun uriPart(paramName: String?, fileName: String, uri: Uri?) = buildImagePart(paramName, fileName, uri)

    @JvmStatic
    fun dateTimeUtil(): DateTimeUtil = DateTimeUtil.lock.value

    @JvmStatic
    fun permissions(activity: Activity): PermissionRequest = ViewBindings.permissionRequest(activity)

    /** The scope of owner (a lifecycle owner or a ScopeProvider) for scoped subscriptions. */
    @JvmStatic
    fun wrapProvider(owner: Any): ScopeHolder = ScopeHolder(owner)

    /**
     * Each of these aliases builds a new ScopeHolder for owner, just as wrapProvider does.
     */
    @JvmStatic
    fun autoDisposable(owner: Any): ScopeHolder = ScopeHolder(owner)

    @JvmStatic
    fun bindScope(owner: Any): ScopeHolder = ScopeHolder(owner)

    @JvmStatic
    fun scopeOf(owner: Any): ScopeHolder = ScopeHolder(owner)

    @JvmStatic
    fun wrap(owner: Any): ScopeHolder = ScopeHolder(owner)

    /** For source.to(...): the subscription ends with owner's scope. */
    @JvmStatic
    fun <T : Any> autoDispose(owner: Any): AutoDisposeConverter<T> = AutoDispose.autoDisposable(ScopeHolder.scopeOf(owner))

    /**
     * Gives the same converter as autoDispose.
     */
    @JvmStatic
    fun <T : Any> bindLifecycle(owner: Any): AutoDisposeConverter<T> = autoDispose(owner)

    /** A long task is running (a second start is refused). */
    @JvmField
    var busy: Boolean = false

    /** The map's move animation is running. */
    @JvmField
    var isAnimating: Boolean = false

    /** The refresh icon's animation is running. */
    @JvmField
    var isRefreshAnimating: Boolean = false

    /** The shared "loading" dialog while it is shown, with its activity and icon animation. */
    @JvmField
    var loadingDialog: AlertDialog? = null

    /**
     * This property, getLoadingDialog and setLoadingDialog all use loadingDialog, so a change made
     * through one is seen by the others.
     */
    var dialog: AlertDialog?
        get() = loadingDialog
        set(value) {
            loadingDialog = value
        }

    @JvmStatic
    fun getLoadingDialog(): AlertDialog? = loadingDialog

    @JvmStatic
    fun setLoadingDialog(value: AlertDialog?) {
        loadingDialog = value
    }

    /**
     * Held weakly so the stored reference does not keep a finished activity in memory;
     * showLoadingDialog compares it with the activity asking for the dialog.
     */
    @JvmField
    var contextRef: WeakReference<Activity>? = null

    @JvmStatic
    fun setActivityRef(value: WeakReference<Activity>?) {
        contextRef = value
    }

    /**
     * Only stored here; the animator property and setRotateAnimator read and write this same
     * field.
     */
    @JvmField
    var loadingAnimator: Animator? = null

    var animator: Animator?
        get() = loadingAnimator
        set(value) {
            loadingAnimator = value
        }

    @JvmStatic
    fun setRotateAnimator(value: Animator?) {
        loadingAnimator = value
    }

    /** Shows the loading dialog with message; one already showing is left as it is. */
    @JvmStatic
    fun showLoadingDialog(activity: Activity, message: String) {
        val shown = loadingDialog
        if (shown != null && shown.isShowing) return
        // Rebuilds when there is no dialog, when it belongs to another activity, or when its
        // activity was collected or is finishing. A cleared reference makes isFinishing null,
        // which also fails the != false test. For example, a hidden dialog built for the same live
        // activity is reused.
        if (shown == null || contextRef?.get() !== activity || contextRef?.get()?.isFinishing != false) {
            contextRef = WeakReference(activity)
            val view = LayoutInflater.from(activity).inflate(com.qc31.baselibrary.R.layout.dialog_loading, null)
            view.findViewById<TextView>(com.qc31.baselibrary.R.id.tvProgressMessage).text = message
            loadingDialog = AlertDialog.Builder(activity, com.qc31.baselibrary.R.style.ProgressDialog)
                .setView(view)
                .setCancelable(false)
                .create()
        }
        loadingDialog?.show()
        // Setting the text again after show updates a reused dialog, whose view still holds the
        // previous message.
        loadingDialog?.findViewById<TextView>(com.qc31.baselibrary.R.id.tvProgressMessage)?.text = message
    }

    @JvmStatic
    fun showLoading(activity: Activity, message: String) = showLoadingDialog(activity, message)

    /** The app's API client on the server in use (ApiConfig). */
    @JvmStatic
    fun apiClient(): ApiClient = ApiConfig.instance

    @JvmStatic
    fun repository(): ApiClient = apiClient()

    /** The app-wide event channels. */
    @JvmStatic
    fun liveDataBus(): LiveDataBus.Companion = LiveDataBus

    /** The map screens' bitmap cache (kind 7: Bitmaps sized in KB); each screen sets its own. */
    @JvmField
    var imageCache: app.zalleno.map.BitmapLruCache? = null

    /**
     * A car's map icon: the picture at iconLink (loaded and waited for, as the marker is drawn into
     * a bitmap at once), or the bundled car icon when the link is empty or fails to load.
     */
    @JvmStatic
    fun loadBitmap(context: Context, iconLink: String): Bitmap {
        if (iconLink.isNotEmpty()) {
            try {
                // get() blocks the calling thread until Ion finishes loading; any failure is
                // logged and the bundled icon is used instead.
                return com.koushikdutta.ion.Ion.with(context).load(iconLink).asBitmap().get()
            } catch (e: Exception) {
                Logger.log(e)
            }
        }
        return BitmapFactory.decodeResource(context.resources, R.mipmap.ic_car_location_no)
    }

    /** The app's alarm type selector, under the name the alarm report pages use. */
    fun getDefaultClient(): AlarmSelector = AlarmSelector.instance
}
