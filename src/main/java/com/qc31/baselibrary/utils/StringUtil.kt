package com.qc31.baselibrary.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bumptech.glide.AppHelpers

/** At most max characters of the text, the cut marked with "..." (as AppHelpers.ellipsize). */
fun String?.sub(max: Int): String = AppHelpers.ellipsize(max, this)

@JvmName("subOf")
fun sub(text: String?, max: Int): String = AppHelpers.ellipsize(max, text)

/** A plate shortened to at most max characters for display and extras. */
fun String?.subPlate(max: Int): String = AppHelpers.ellipsize(max, this)

@JvmName("subPlateOf")
fun subPlate(plate: String?, max: Int): String = AppHelpers.ellipsize(max, plate)

/** Hides the soft keyboard of the activity. */
fun hideSoftInput(activity: Activity) = AppHelpers.hideSoftInput(activity)

/** Hides the soft keyboard of the fragment's activity, when it has one. */
fun Fragment.hideSoftInput() {
    activity?.let { AppHelpers.hideSoftInput(it) }
}
