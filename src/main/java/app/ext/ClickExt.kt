package app.ext

import android.view.View
import app.di.ViewUtils

/** A click listener that drops a second click within 500 ms. */
fun View.click(listener: (View) -> Any?) = ViewUtils.onClick(this, listener)

/** Called with the whole text after each change. */
fun android.widget.EditText.awaitChanged(listener: (String) -> Any?) = ViewUtils.onTextChanged(this, listener)

/** Called with the whole text after each change. */
fun android.widget.EditText.onTextChanged(listener: (String) -> Any?) = ViewUtils.onTextChanged(this, listener)

/** Lets only letters and digits into the field. */
fun android.widget.EditText.digitInteger() {
    keyListener = android.text.method.DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
}
