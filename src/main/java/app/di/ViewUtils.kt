/*
 * Collects image, theme, text, click and threading helpers that the app calls without an instance.
 * Each image helper builds a Glide request from a context and loads the result into an ImageView;
 * they differ only in error image, placeholder, crop, caching and timeout. Theme helpers resolve
 * attributes from a context's theme, and createThemedContext chains them: it wraps the context in
 * a base theme, then adds an overlay picked from isDarkTheme and getContrastTextColor. Many
 * functions are plain aliases of another one here, such as the API accessors, which all go through
 * one lazily built ApiClient. Shared state is the main-thread executor, created once on first use,
 * and the weak context reference behind toastContext.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.ActionMode
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.camera.core.InitializationException
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.qc31.gd_gps.R
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import app.api.ApiClient
import app.permission.PermissionRequest
import app.util.ViewBindings
import app.util2.ScopeHolder
import app.api.ApiConfig
import app.base.BaseActivity
import app.bus.DebouncedClickListener
import app.bus.TextChangeWatcher
import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.lazy.LazyMode
import app.lazy.SynchronizedLazy
import app.listener2.AppContextHolder
import app.monitor.simple.MonitorSettings
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import androidx.core.text.PrecomputedTextCompat
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.TimeZone
import java.util.concurrent.ScheduledExecutorService
import app.util2.TextInputFilter
import app.storage.MmkvHolder

import androidx.camera.core.impl.ImageReaderProxy
import androidx.core.widget.TextViewCompat
import android.icu.text.DecimalFormatSymbols
import androidx.camera.core.ImageReaderProxys
object ViewUtils {

@Volatile
@JvmField
var sharedMainExecutor: ScheduledExecutorService? = null

@JvmField
var toast: Toast? = null

/**
 * Read and written only through toastContext; the weak reference lets the held context still be
 * garbage collected.
 */
@JvmField
var contextRef: WeakReference<*>? = null

/** Hands each click on [view] to [action], with the view. */
fun clicks(view: View, action: (Any?) -> Any) = view.setOnClickListener { action(it) }

/** Hands the text of [view] to [action] after each change. */
fun textChanges(view: TextView, action: (Any?) -> Any) = view.doAfterTextChanged { action(it.toString()) }

/**
 * Requests the resource through asGif, so it is decoded as an animated GIF; no error image is set.
 */
fun loadResourceImage(view: ImageView, context: Context, resource: Int) {
    val requestManager = Glide.with(context)
    val request = requestManager.asGif()
    request.load(resource).into(view)
}

fun loadResourceInto(
        view: ImageView, context: Context, resource: Int) {
    // Same resource load as a plain drawable, with the shared error image shown if the load fails.
    val request = Glide.with(context).asDrawable()
    request.load(resource).error(R.mipmap.ic_image_error).into(view)
}

fun loadUrlFromActivity(
    view: ImageView,
    activity: BaseActivity<*>,
    url: String,
    placeHolderResId: Int = 0
) {
    // Uses the application context, so the request follows the application's lifecycle and is not
    // cleared when the activity stops; placeHolderResId is used only as the error image.
    Glide.with(activity.applicationContext).asDrawable().load(url)
        .error(placeHolderResId).into(view)
}

fun loadUrlWithPlaceholder(
    view: ImageView,
    context: Context,
    url: String,
    placeHolderResId: Int
) {
    // placeHolderResId appears only on failure; no placeholder is set for the time the load is
    // running.
    Glide.with(context).asDrawable().load(url)
        .error(placeHolderResId).into(view)

}

fun loadUrlWithDefault(
    ctx: Context,
    url: String,
    view: ImageView
) {
    // Passes the shared error image as the failure drawable.
    loadUrlWithPlaceholder(
        view,
        ctx,
        url,
        R.mipmap.ic_image_error
    )
}

fun loadUrl(
        ctx: Context,
        url: String,
        view: ImageView) {
    // Bare load with neither error nor placeholder image.
    Glide.with(ctx)
        .asDrawable()
        .load(url)
        .into(view)
}

fun loadUrlViaActivity(view: ImageView, activity: Activity, url: String) {
    // Like loadUrl, but tied to the application context instead of the activity's lifecycle.
    Glide.with(activity.applicationContext)
        .asDrawable()
        .load(url)
        .into(view)
}

fun loadUrlWithTransform(
        view: ImageView, context: Context, url: String, placeHolderResId: Int) {
    // Center-crops to the view and lets Glide's AUTOMATIC strategy decide what goes to the disk
    // cache; placeHolderResId is only the error image.
    Glide.with(context)
            .asDrawable()
            .load(url)
            .error(placeHolderResId)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
}

fun loadUri(view: ImageView, context: Context, uri: Uri, placeHolderResId: Int) {
    // placeHolderResId shows while loading, not on failure, since no error image is set.
    val request = Glide.with(context).asDrawable()
    val loaded = request.load(uri)
    loaded
            .placeholder(placeHolderResId)
            .into(view)
}

fun loadUrlWithTimeout(
    view: ImageView,
    context: Context,
    url: String,
    placeHolderResId: Int
) {
    // placeHolderResId is used both while loading and on failure, and the request gets a timeout
    // of 1000 ms.
    Glide.with(context)
        .asDrawable()
        .load(url)
        .error(placeHolderResId)
        .placeholder(placeHolderResId)
        .timeout(1000)
        .into(view)
}

/**
 * Creates at most one scheduled executor that posts to the main looper, by double-checked locking:
 * the unlocked read of the volatile field skips the lock once it is set, and the second check
 * inside the lock stops two racing threads from each creating one.
 */
val mainExecutor: ScheduledExecutorService
    get() {
        val localExecutor = sharedMainExecutor
        if (localExecutor != null) {
            return localExecutor
        }
        return synchronized(ViewUtils::class.java) {
            if (sharedMainExecutor == null) {
                sharedMainExecutor = CameraXExecutors.newHandlerExecutor(Handler(Looper.getMainLooper()))
            }
            sharedMainExecutor!!
        }
    }

/**
 * Parses a cookie-style date in dateString, up to toIndex, into epoch milliseconds in GMT. The
 * text is cut into tokens at runs of delimiter characters, and each token fills at most one field:
 * the first still-unset one, tried in the order time, day, month, year, whose pattern it fully
 * matches. Tokens matching nothing, or matching only fields already set, are skipped. A missing or
 * out-of-range field makes require throw IllegalArgumentException.
 */
fun parseCookieDate(toIndex: Int, dateString: String): Long {
    var second = -1
    var minute = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var year = -1

    // pos starts at the first date character, skipping any leading delimiters.
    var pos = dateString.findDateDelimiter(0, toIndex, false)

    val matcher = ApiConfig.TIME_PATTERN.matcher(dateString)
    while (pos < toIndex) {
        // end is the first delimiter after the token, or toIndex; limiting the matcher to pos
        // until end makes matches() test the whole token only.
        val end = dateString.findDateDelimiter(pos + 1, toIndex, true)

        matcher.region(pos, end)

        when {
            // usePattern swaps patterns on the one matcher, and each branch is tried only while
            // its field is still -1, so the first matching token wins.
            hour == -1 && matcher.usePattern(ApiConfig.TIME_PATTERN).matches() -> {
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            }
            dayOfMonth == -1 && matcher.usePattern(ApiConfig.DAY_PATTERN).matches() -> {
                dayOfMonth = matcher.group(1).toInt()
            }
            month == -1 && matcher.usePattern(ApiConfig.MONTH_PATTERN).matches() -> {
                // Lower-cased with Locale.US so the lookup does not depend on the token's case or
                // the device locale.
                val monthString = matcher.group(1).lowercase(Locale.US)
                // Month names are laid out four characters apart in the pattern
                month = ApiConfig.MONTH_PATTERN.pattern().indexOf(monthString) / 4
            }
            year == -1 && matcher.usePattern(ApiConfig.YEAR_PATTERN).matches() -> {
                year = matcher.group(1).toInt()
            }
        }

        // Skips the delimiters after the token; when none remain, pos becomes toIndex and the loop
        // ends.
        pos = dateString.findDateDelimiter(end + 1, toIndex, false)
    }

    // 2-digit years are interpreted as dates from 1970 to 2069
    when (year) {
        in 70..99 -> year += 1900
        in 0..69 -> year += 2000
    }

    // For example a year token of 21 becomes 2021 and 85 becomes 1985, while 2021 passes
    // unchanged; a year never found stays -1 and fails this first check.
    require(year >= 1601) { "Failed requirement." }
    require(month != -1) { "Failed requirement." }
    require(dayOfMonth in 1..31) { "Failed requirement." }
    require(hour in 0..23) { "Failed requirement." }
    require(minute in 0..59) { "Failed requirement." }
    require(second in 0..59) { "Failed requirement." }

    // A non-lenient calendar throws when timeInMillis is computed for an impossible date, such as
    // day 31 of a 30-day month, instead of rolling it over.
    return GregorianCalendar(TimeZone.getTimeZone("GMT")).apply {
        isLenient = false
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

/**
 * Reports through AppContextHolder.onError instead of throwing, so the caller goes on; the message
 * names the offending class twice.
 */
fun reportSubscribeViolation(clazz: Class<*>) {
    val name = clazz.name
    AppContextHolder.onError(
        ProtocolViolationException(
            ("It is not allowed to subscribe with a(n) " + name + " multiple times. " +
                    "Please create a fresh instance of " + name + " and subscribe that to the target source instead."))
    )
}

/**
 * Sets the distance from the view's top to the first baseline. On API 28 and up the TextView
 * member of the same name does it, since a member wins over this extension. Below that, top
 * padding is set so padding plus the font's top (or ascent without font padding) equals the
 * height: with top -30 and height 40 the padding becomes 10, while a height of 30 or less leaves
 * the padding unchanged.
 */
fun TextView.setFirstBaselineToTopHeight(firstBaselineToTopHeight: Int) {
    MmkvHolder.checkNonNegative(firstBaselineToTopHeight)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        setFirstBaselineToTopHeight(firstBaselineToTopHeight)
    } else {
        val top = paint.fontMetricsInt.let {
            if (includeFontPadding) it.top else it.ascent
        }
        if (firstBaselineToTopHeight > Math.abs(top)) {
            setPadding(paddingLeft, firstBaselineToTopHeight + top, paddingRight, paddingBottom)
        }
    }
}

/**
 * Only indeterminate bars are tinted, with the dark or light progress color chosen by isDarkTheme;
 * SRC_IN keeps the drawable's shape and replaces its color.
 */
fun Context.tintIndeterminateProgress(widget: ProgressBar) {
    if (!widget.isIndeterminate) return
    @ColorInt val color = ContextCompat.getColor(this, if (isDarkTheme) R.color.progress_tint_dark else R.color.progress_tint_light)
    val mode = PorterDuff.Mode.SRC_IN
    widget.indeterminateDrawable.setColorFilter(color, mode)
}

/**
 * Replaces any existing filters with two TextInputFilter instances and a 50-character cap; the
 * filters run in array order.
 */
fun EditText.applyInputFilters() {
    val secondFilter = TextInputFilter(2)
    filters = arrayOf<InputFilter>(
        TextInputFilter(3),
        secondFilter,
        InputFilter.LengthFilter(50)
    )
}

/**
 * Bottom counterpart of setFirstBaselineToTopHeight, with no platform branch: bottom padding
 * becomes the height minus the font's bottom (or descent). With descent 8 and height 20 the
 * padding is 12; a height of 8 or less changes nothing.
 */
fun TextView.setLastBaselineToBottomHeight(lastBaselineToBottomHeight: Int) {
    MmkvHolder.checkNonNegative(lastBaselineToBottomHeight)
    val bottom = paint.fontMetricsInt.let {
        if (includeFontPadding) it.bottom else it.descent
    }
    if (lastBaselineToBottomHeight > Math.abs(bottom)) {
        setPadding(paddingLeft, paddingTop, paddingRight, lastBaselineToBottomHeight - bottom)
    }
}

// Stores the disposable only if the reference is still empty; a second subscription is reported
fun setOnce(reference: AtomicReference<in Disposable?>, disposable: Disposable?, consumerClass: Class<*>): Boolean {
    // A null disposable is rejected before the reference is touched.
    if (disposable == null) {
        throw NullPointerException("next is null")
    }
    // If the compare-and-set fails but the slot reads empty again, it is retried; the loop ends
    // once the slot holds something else.
    do {
        if (reference.compareAndSet(null, disposable)) {
            return true
        }
    } while (reference.get() == null)
    // The newcomer is disposed. A slot holding DISPOSED means the target was already cancelled,
    // which is not reported; any other occupant means a second subscription.
    disposable.dispose()
    if (reference.get() !== DisposableHelper.DISPOSED) {
        reportSubscribeViolation(consumerClass)
    }
    return false
}

/**
 * Returns the callback TextViewCompat had wrapped, or the callback itself; null stays null.
 */
fun ActionMode.Callback?.unwrapCallback(): ActionMode.Callback? = when (this) {
    is ActionMode.Callback -> TextViewCompat.unwrapCustomSelectionActionModeCallback(this)
    else -> this
}

/**
 * Wraps only below API 28 and only a callback that is non-null and not already wrapped, so
 * applying it twice never wraps twice.
 */
fun ActionMode.Callback?.wrapCallback(view: TextView): ActionMode.Callback? = when {
    Build.VERSION.SDK_INT > 27 -> this
    TextViewCompat.unwrapCustomSelectionActionModeCallback(this) !== this -> this
    this == null -> this
    else -> TextViewCompat.wrapCustomSelectionActionModeCallback(view, this)
}

/**
 * Reads the marker written by writeNullableParcelable: 0 means null, anything else lets creator
 * read the object from the following data. The cast to T is unchecked.
 */
fun <T : Any> Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): T? {
    return if (readInt() != 0) creator.createFromParcel(this) as T else null
}

/**
 * Writes 1 and then the object with flags 0, or only 0 for null; it must be read back with
 * readNullableParcelable at the same position.
 */
fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
    if (parcelable != null) {
        writeInt(1)
        parcelable.writeToParcel(this, 0)
    } else writeInt(0)
}

/**
 * Builds the reader through ImageReaderProxys with the given size, format and maximum image count.
 */
fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): ImageReaderProxy {
    return ImageReaderProxys.createIsolatedReader(width, height, format, maxImages)
}

/**
 * Builds the theme chain: a wrapper on the base theme resolved from one of two attributes, then,
 * if a third attribute resolves to a non-zero resource, a second wrapper with the overlay from
 * getThemeOverlay. The overlay is computed on the first wrapper, so its dark and contrast checks
 * see the base theme.
 */
fun Context.createThemedContext(isMaterialTheme: Boolean): ContextThemeWrapper {
    val themedContext =
        ContextThemeWrapper(this, getThemeResourceId(if (isMaterialTheme) 2130968626 else 2130969072, this))
    val overlayResourceId =
        getThemeResourceId(2130969551, themedContext)
    return if (overlayResourceId != 0) {
        ContextThemeWrapper(themedContext, themedContext.getThemeOverlay())
    } else themedContext
}

/**
 * Returns the first index from startIndex until endIndex holding a date character (control
 * characters other than tab, non-ASCII, digits, letters and colon), or with invert the first
 * delimiter; endIndex if there is none. On "09 Jun" from 0 with invert set it returns 2, the
 * space.
 */
fun String.findDateDelimiter(
    startIndex: Int,
    endIndex: Int,
    invert: Boolean
): Int {
    for (i in startIndex until endIndex) {
        this[i].let { c ->
            val isDateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
                    (c in '0'..'9') || (c in 'a'..'z') || (c in 'A'..'Z') || (c == ':')
            if (isDateCharacter == !invert)
                return i
        }
    }
    return endIndex
}

/**
 * Decodes as UTF-8; the checked encoding exception is rethrown as a RuntimeException, while a
 * malformed escape still throws IllegalArgumentException from URLDecoder.
 */
fun String.toUrlDecodingString(): String {
    return try {
        URLDecoder.decode(this, "utf-8")
    } catch (e: UnsupportedEncodingException) {
        throw RuntimeException("Error decoding url", e)
    }
}

/**
 * Adds, not replaces, a TextChangeWatcher; watchers added earlier stay attached.
 */
fun EditText.setOnTextChanged(listener: (String) -> Any?) {
    addTextChangedListener(TextChangeWatcher(listener))
}

/**
 * Sets a DebouncedClickListener with 0, replacing any earlier click listener; onThrottledClick
 * passes 1.
 */
@JvmStatic
fun onClick(view: View, listener: (View) -> Any?) {
    view.setOnClickListener(DebouncedClickListener(listener, 0))
}

/**
 * White when its contrast ratio against the theme color from the attribute is at least 3.0,
 * otherwise the fixed dark value. A color giving ratio 4.5 yields white; ratio 2.0 yields the dark
 * value, which getThemeOverlay tests for.
 */
@ColorInt
fun Context.getContrastTextColor(): Int =
    if (ColorUtils.calculateContrast(Color.WHITE, getThemeColor(2130968944, this)) >= 3.0) Color.WHITE
    else -570425344

/**
 * The theme's disabledAlpha, or 0.5 when the theme does not define it.
 */
val Context.disabledAlpha: Float
    get() {
        val value = TypedValue()
        if (theme.resolveAttribute(android.R.attr.disabledAlpha, value, true)) {
            return value.float
        }
        return 0.5f
    }

/**
 * True only if the attribute resolves and its data is non-zero; an unresolved attribute counts as
 * light.
 */
val Context.isDarkTheme: Boolean
    get() {
        val value = TypedValue()
        return theme.resolveAttribute(2130969304, value, true) && value.data != 0
    }

/**
 * Resolves the attribute to a resource id (0 if absent) and loads it through MmkvHolder; in a dark
 * theme it is tinted, which throws if the drawable is null.
 */
fun getThemeDrawable(@AttrRes attr: Int, context: Context): Drawable? {
    val array = context.obtainStyledAttributes(intArrayOf(attr))
    val drawable = MmkvHolder.getDrawable(context, array.getResourceId(0, 0))
    if (context.isDarkTheme) {
        DrawableCompat.setTint(drawable!!, ContextCompat.getColor(context, R.color.drawable_tint_dark))
    }
    array.recycle()
    return drawable
}

/**
 * Reads the lazy singleton held by MonitorSettings; the casts throw ClassCastException if
 * instanceLazy is not a Lazy holding MonitorSettings.
 */
fun monitorSettings(): MonitorSettings =
    (MonitorSettings.instanceLazy as kotlin.Lazy<*>).value as MonitorSettings

/**
 * One of four overlays, from two checks: dark or light theme, and whether the contrast color fell
 * back to the dark value.
 */
@StyleRes
fun Context.getThemeOverlay(): Int = when {
    isDarkTheme && getContrastTextColor() == -570425344 -> R.style.ThemeOverlay_App_Dark_HighContrast
    isDarkTheme -> R.style.ThemeOverlay_App_Dark
    getContrastTextColor() == -570425344 -> R.style.ThemeOverlay_App_Light_HighContrast
    else -> R.style.ThemeOverlay_App_Light
}

/**
 * On API 28 and up the view's own metrics params are copied. Below that the params are built from
 * a copy of the paint, the view's break strategy and hyphenation frequency, and a direction worked
 * out here: password fields are LTR, otherwise textDirection maps to a heuristic, with
 * FIRSTSTRONG_LTR as default and FIRSTSTRONG_RTL for an unlisted direction in an RTL layout.
 */
fun AppCompatTextView.createTextMetricsParams(): PrecomputedTextCompat.Params {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 28) {
        return PrecomputedTextCompat.Params(textMetricsParams)
    }
    // The copy keeps the params apart from later changes to the view's own paint.
    val textPaint = TextPaint(paint)
    var textDir: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
    val breakStrategy = this.breakStrategy
    val hyphenationFreq = hyphenationFrequency

    if (transformationMethod is PasswordTransformationMethod) {
        textDir = TextDirectionHeuristics.LTR
    } else if (sdkInt >= 28 && (inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
        val digitsDirection = Character.getDirectionality(
            DecimalFormatSymbols.getInstance(textLocale).digitStrings[0]
                .codePointAt(0)
        )
        textDir = if (digitsDirection != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
            digitsDirection != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
        ) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
    } else {
        val defaultIsRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        when (textDirection) {
            View.TEXT_DIRECTION_ANY_RTL -> textDir = TextDirectionHeuristics.ANYRTL_LTR
            View.TEXT_DIRECTION_LTR -> textDir = TextDirectionHeuristics.LTR
            View.TEXT_DIRECTION_RTL -> textDir = TextDirectionHeuristics.RTL
            View.TEXT_DIRECTION_LOCALE -> textDir = TextDirectionHeuristics.LOCALE
            View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
            View.TEXT_DIRECTION_FIRST_STRONG_RTL -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
            else -> if (defaultIsRtl) textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
        }
    }

    return PrecomputedTextCompat.Params.Builder(textPaint).setTextDirection(textDir)
        .setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFreq).build()
}

/**
 * If the attribute points to a color resource, that resource is read; otherwise the raw data is
 * the color, as for an inline #AARRGGBB value. An unresolved attribute leaves data at 0, which is
 * transparent.
 */
@ColorInt
fun getThemeColor(@AttrRes attr: Int, context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    if (value.resourceId != 0) {
        return context.resources.getColor(value.resourceId)
    }
    return value.data
}

/**
 * 0 when the attribute does not resolve; createThemedContext treats 0 as no overlay.
 */
fun getThemeResourceId(@AttrRes attr: Int, context: Context): Int {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true)) {
        return value.resourceId
    }
    return 0
}

/**
 * Under Robolectric it answers true without a query; otherwise the camera's capabilities must
 * include BACKWARD_COMPATIBLE. Access failures become InitializationException, and a missing
 * capability list gives false.
 */
@Throws(InitializationException::class)
fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean {
    if (Build.FINGERPRINT == "robolectric") {
        return true
    }
    val availableCapabilities: IntArray? = try {
        cameraManager.getCameraCharacteristicsCompat(cameraId).get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
    } catch (e: CameraAccessExceptionCompat) {
        throw InitializationException(CameraUnavailableExceptionHelper.createFrom(e))
    }
    return availableCapabilities != null &&
            availableCapabilities.any { capability ->
                capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE
            }
}

// The view's tag holds the time of the last accepted click
fun shouldThrottleClick(debounceInterval: Int, view: View): Boolean {
    // Elapsed realtime counts from boot and ignores wall-clock changes. A tag that is not a Long
    // counts as 0, so the first click passes, and a throttled click keeps the stored time, so the
    // interval runs from the last accepted click: interval 500, last 1000, now 1300 is throttled.
    val nowTime = SystemClock.elapsedRealtime()
    val lastTime = view.tag as? Long ?: 0L
    return if (nowTime - lastTime < debounceInterval) true
    else {
        view.tag = nowTime
        false
    }
}

/** The synchronized, safe-publication or unsafe lazy value of [mode]. */
fun createLazy(mode: LazyMode, initializer: () -> Any?): kotlin.Lazy<Any?> = kotlin.lazy(mode, initializer)

/**
 * Goes to the app's SynchronizedLazy, unlike the mode-based version, which uses Kotlin's lazy.
 */
fun createSynchronizedLazy(initializer: () -> Any?): SynchronizedLazy<Any?> {
    return SynchronizedLazy(initializer)
}

/** A value made by initializer on first use; later reads return the same value. */
@JvmStatic
fun <T> createUnsafeLazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)

/**
 * Another name for the same SynchronizedLazy factory.
 */
@JvmStatic
fun <T> lazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)

/**
 * Overload with no mode; returns a SynchronizedLazy, not a kotlin.Lazy.
 */
fun <T> createLazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)

/**
 * Passing mode selects the mode overload of createLazy.
 */
fun createExplicitLazy(mode: LazyMode, initializer: () -> Any?): kotlin.Lazy<Any?> = createLazy(mode, initializer)

/** The view with the given id inside root, or null. */
@JvmStatic
fun findChildViewById(id: Int, root: View?): View? = root?.findViewById(id)

fun findViewIn(id: Int, root: View?): View? = findChildViewById(id, root)

/**
 * setOnClick and onSingleClick are plain aliases of onClick, with 0.
 */
fun setOnClick(view: View, listener: (View) -> Any?) = onClick(view, listener)

fun onSingleClick(view: View, listener: (View) -> Any?) = onClick(view, listener)

/** Like onClick, with the longer interval between accepted clicks. */
fun onThrottledClick(view: View, listener: (View) -> Any?) {
    view.setOnClickListener(DebouncedClickListener(listener, 1))
}

fun onTextChanged(editText: EditText, listener: (String) -> Any?) = editText.setOnTextChanged(listener)

/**
 * The watcher is added as given, with no wrapping.
 */
fun addTextWatcher(editText: EditText, watcher: TextWatcher) = editText.addTextChangedListener(watcher)

/**
 * setImage loads as GIF, loadImage as a drawable with the error image, and imageLoad with no error
 * image.
 */
fun setImage(view: ImageView, context: Context, resource: Int) = loadResourceImage(view, context, resource)

fun loadImage(view: ImageView, context: Context, resource: Int) = loadResourceInto(view, context, resource)

fun imageLoad(ctx: Context, url: String, view: ImageView) = loadUrl(ctx, url, view)

/** The context the current toast was shown on. */
var toastContext: WeakReference<*>?
    get() = contextRef
    set(value) {
        contextRef = value
    }

/**
 * Replaces every occurrence of oldValue, not only one at the end.
 */
fun stripSuffix(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

/**
 * getMonitorSettings and getDisplaySettings both go through monitorSettings.
 */
fun getMonitorSettings(): MonitorSettings = monitorSettings()

fun getDisplaySettings(): MonitorSettings = monitorSettings()

/** Runs each task at once on the calling thread. */
@JvmStatic
fun getInstance(): Executor = Executor { it.run() }

/** The app's API client, its services built on first use. */
private val apiClientLazy = SynchronizedLazy { ApiClient().apply { initServices() } }

/**
 * The first call builds the client and runs initServices through SynchronizedLazy; every accessor
 * below calls this function.
 */
@JvmStatic
fun apiClient(): ApiClient = apiClientLazy.value

@JvmStatic
fun apiService(): ApiClient = apiClient()

fun getApiService(): ApiClient = apiClient()

@JvmStatic
fun api(): ApiClient = apiClient()

fun getService(): ApiClient = apiClient()

fun getApiClient(): ApiClient = apiClient()

@JvmStatic
fun getApiHolder(): ApiClient = apiClient()

fun apiRepository(): ApiClient = apiClient()

fun getApiRepository(): ApiClient = apiClient()

fun getDataRepository(): ApiClient = apiClient()

fun requireNonNull(): ApiClient = apiClient()

fun apiManager(): ApiClient = apiClient()

fun getLazyHolder(): ApiClient = apiClient()

/**
 * Hands off to ViewBindings for the activity's permission request.
 */
fun permissionRequest(activity: Activity): PermissionRequest = ViewBindings.permissionRequest(activity)

/** The scope of owner for scoped subscriptions (see AppUtils.wrapProvider). */
fun scopeOf(owner: Any): ScopeHolder = ScopeHolder(owner)

/**
 * Like scopeOf, a new ScopeHolder is made on each call.
 */
fun scope(owner: Any): ScopeHolder = ScopeHolder(owner)
}
