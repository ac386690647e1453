package app.di

import android.view.View

/** A click listener that drops a second click within 500 ms. */
fun View.singleClick(listener: (View) -> Any?) = ViewUtils.onClick(this, listener)
