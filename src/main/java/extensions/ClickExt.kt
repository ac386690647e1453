package extensions

import android.view.View
import android.widget.EditText
import app.di.ViewUtils

/** A click listener that drops a second click within 500 ms. */
fun View.clicks(listener: (View) -> Any?) = ViewUtils.onClick(this, listener)

/** Hands the text to listener after every change. */
fun EditText.textChanges(listener: (String) -> Any?) = ViewUtils.onTextChanged(this, listener)
