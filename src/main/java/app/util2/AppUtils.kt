package app.util2

import android.content.Context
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
import com.qc31.gd_gps.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Locale
import java.util.regex.Pattern

object AppUtils {

    @JvmField
    var lastCheckTime: Long = 0L

    @JvmField
    var flag: Boolean = false

    /** Returns true when called again within 500 ms of the last accepted call. */
    @Synchronized
    fun isThrottled(): Boolean {
        val now = System.currentTimeMillis()
        return (now - lastCheckTime < 500L).also {
            // The timestamp moves only when a call is let through, so repeated throttled calls
            // never extend the 500 ms window.
            if (!it) lastCheckTime = now
        }
    }

    /**
     * Connect timeout is 1000 ms. Any IOException during connect yields false, and the socket is
     * closed on both outcomes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun isHostReachable(port: Int, host: String):Boolean {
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

        // Rounding is done by formatting and parsing back, e.g. precise 2 and 3.14159 give "3.14",
        // which becomes 3.14.
        val formatted = String.format(
            locale,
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

        val formatted = String.format(
            locale,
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

        // A null value is formatted as the text "null" rather than throwing.
        return String.format(locale, "%.2f", date)

    }

    @JvmStatic
    fun buildFilePart(
        paramName: String?,
        name: String,
        path: String
    ): n6.s_2? {

        // Empty name or path returns null before any decoding starts.
        if (name.isEmpty() || path.isEmpty())
            return null

        val byteArrayOutputStream = ByteArrayOutputStream()

        var bitmap: Bitmap?

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

            bitmap = BitmapHelper.compressBitmap(BitmapHelper.decodeUri(Uri.parse(path)))


        } else {

            val options = BitmapFactory.Options().apply {
                // Reads only the image dimensions, so no pixel memory is allocated for the first
                // pass.
                inJustDecodeBounds = true
            }

            BitmapFactory.decodeFile(path, options)

            val imageWidth = options.outWidth
            val imageHeight = options.outHeight

            var inSampleSize = 1

            // Example: 3000x2000 gives 3000/720 = 4.16, so the sample size is 4. Square images
            // match neither branch and keep 1.
            if (imageWidth > imageHeight && imageWidth.toFloat() > 720f) {
                inSampleSize = (imageWidth.toFloat() / 720f).toInt()
            } else if (imageWidth < imageHeight && imageHeight.toFloat() > 1280f) {
                inSampleSize = (imageHeight.toFloat() / 1280f).toInt()
            }

            options.inSampleSize = if (inSampleSize > 0) inSampleSize else 1

            options.inJustDecodeBounds = false
            bitmap = BitmapHelper.compressBitmap(BitmapHelper.compressBitmap(BitmapFactory.decodeFile(path, options)))

        }

        // If decoding failed, the part is still built, with a zero-length body.
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        }

        val byteArray = byteArrayOutputStream.toByteArray()

        val mediaType = a.a_2.p("multipart/form-data")
        o6.b_2.c(byteArray.size.toLong(), 0L, byteArray.size.toLong())
        val requestBody = n6.x_2(mediaType, byteArray.size, byteArray)

        try {
            return com.bumptech.glide.d_2.j(
                paramName,
                "$name.jpg",
                requestBody
            )
        } finally {
            // Recycling waits until the part is built, because its bytes were already copied into
            // byteArray.
            bitmap?.recycle()
        }

    }

    @JvmStatic
    fun buildImagePart(
        ttype: String?,
        fileName: String,
        uri: Uri?
    ): n6.s_2? {

     return try {

         // A Uri that cannot be decoded returns null instead of an empty part.
         val resized = BitmapHelper.decodeUri(uri) ?: return null

         val stream = ByteArrayOutputStream()
         resized.compress(Bitmap.CompressFormat.JPEG, 100, stream)
         val bytes = stream.toByteArray()
         resized.recycle()

         val mediaType = a.a_2.p("image/jpeg")
         o6.b_2.c(bytes.size.toLong(), 0L, bytes.size.toLong())
         val body = n6.x_2(mediaType, bytes.size, bytes)

         com.bumptech.glide.d_2.j(ttype, fileName, body)

     }catch (e:Exception) {
         e.printStackTrace()
         null
     }

    }

    @JvmStatic
    fun linkifyOne(textView: TextView, fullText: String, privacy: String) {

        val spannable = SpannableString(fullText)
        // privacy is compiled as a regex, and only its first match gets a span.
        var privacyPattern = Pattern.compile(privacy)

        var privacyMatcher = privacyPattern.matcher(fullText)

        if (privacyMatcher.find()) {
            spannable.setSpan(
                AgreementSpan(
                    textView.context.getString(R.string.privacy),
                    a.a_2.b
                ),
                privacyMatcher.start(),
                privacyMatcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        // Without LinkMovementMethod the clickable spans would not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun linkifyTwo(textView: TextView, fullText: String, terms: String, privacy: String) {

        val spannable = SpannableString(fullText)
        val termsPattern = Pattern.compile(terms)
        val privacyPattern = Pattern.compile(privacy)

        var termsMatcher = termsPattern.matcher(fullText)
        var privacyMatcher = privacyPattern.matcher(fullText)

        if (termsMatcher.find()) {
            spannable.setSpan(
                AgreementSpan(
                    textView.context.getString(R.string.privacy),
                    a.a_2.b
                ), termsMatcher.start(), termsMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }

        if (privacyMatcher.find()) {
            spannable.setSpan(
                PrivacySpan(), privacyMatcher.start(), privacyMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()

    }

    @JvmStatic
    fun logLastLocation(context: Context) {

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = true
            isBearingRequired = true
            isCostAllowed = true
            powerRequirement = Criteria.POWER_LOW
        }

        // Only enabled providers are considered. With no provider, or no last fix, both
        // coordinates are reset to 0.0.
        val provider: String? = locationManager?.getBestProvider(criteria, true)
        val location: Location? = provider?.let { locationManager?.getLastKnownLocation(it) }

        MenuManager.latitude = location?.latitude ?: 0.0
        MenuManager.longitude = location?.longitude ?: 0.0

        Logger.log("===============$location  ${location?.latitude}  ${location?.longitude} ${location?.accuracy?.let { z.e_2.W(it) }}")

    }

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

    @JvmStatic
    fun stateIconRes(state: String): Int = when (state) {

        "1" -> R.drawable.speedzone
        "3" -> R.drawable.speedzone
        "4" -> R.drawable.speedzone
        "2", "6" -> R.drawable.parking_d
        else -> R.drawable.parking

    }
}
