package app.ext

import android.view.View
import app.di.ViewUtils

/** A click listener that drops a second click within 500 ms. */
fun View.click(listener: (View) -> Any?) = ViewUtils.onClick(this, listener)
