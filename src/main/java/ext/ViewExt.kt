package ext

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.di.ViewUtils

/** A click listener that drops a second click within 500 ms. */
fun View.onClick(listener: (View) -> Any?) = ViewUtils.onClick(this, listener)

/** Called with the whole text after each change. */
fun EditText.onTextChanged(listener: (String) -> Any?) = ViewUtils.onTextChanged(this, listener)

/** A value made by initializer on first use. */
fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = ViewUtils.createUnsafeLazy(initializer)

fun loadUrl(context: Context, url: String, view: ImageView) = ViewUtils.loadUrl(context, url, view)

/** Loads url into view, with the default placeholder. */
fun loadUrlWithDefault(context: Context, url: String, view: ImageView) =
    ViewUtils.loadUrlWithDefault(context, url, view)

@JvmName("loadUrlWithDefaultOn")
fun Context.loadUrlWithDefault(url: String, view: ImageView) = ViewUtils.loadUrlWithDefault(this, url, view)

/** Called with the whole text after each change. */
fun EditText.afterTextChanged(listener: (String) -> Any?) = ViewUtils.onTextChanged(this, listener)

/** Loads url into this view; placeHolderResId shows when the load fails. */
fun ImageView.loadUrlWithPlaceholder(context: Context, url: String, placeHolderResId: Int) =
    ViewUtils.loadUrlWithPlaceholder(this, context, url, placeHolderResId)

/** Loads a drawable (or animated) resource into view. */
fun loadResourceImage(view: ImageView, context: Context, resource: Int) =
    ViewUtils.loadResourceImage(view, context, resource)

/** Loads a picked image into this view, with the given placeholder. */
fun ImageView.loadUri(context: Context, uri: android.net.Uri, placeHolderResId: Int) =
    ViewUtils.loadUri(this, context, uri, placeHolderResId)

/** Loads an image address into this view; placeHolderResId shows when it fails. */
fun ImageView.loadHttp(context: Context, url: String, placeHolderResId: Int) =
    ViewUtils.loadUrlWithPlaceholder(this, context, url, placeHolderResId)

/** Called with the whole text after each change. */
fun EditText.afterTextChange(listener: (String) -> Any?) = ViewUtils.onTextChanged(this, listener)

/** A click listener on view that drops a second click within 500 ms. */
@JvmName("onClickOf")
fun onClick(view: View, listener: (View) -> Any?) = ViewUtils.onClick(view, listener)
