package com.qc31.baselibrary.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bumptech.glide.d_2

/** At most max characters of the text, the cut marked with "..." (as d_2.L). */
fun String?.sub(max: Int): String = d_2.L(max, this)

@JvmName("subOf")
fun sub(text: String?, max: Int): String = d_2.L(max, text)

/** A plate shortened to at most max characters for display and extras. */
fun String?.subPlate(max: Int): String = d_2.L(max, this)

@JvmName("subPlateOf")
fun subPlate(plate: String?, max: Int): String = d_2.L(max, plate)

/** Hides the soft keyboard of the activity. */
fun hideSoftInput(activity: Activity) = d_2.A(activity)

/** Hides the soft keyboard of the fragment's activity, when it has one. */
fun Fragment.hideSoftInput() {
    activity?.let { d_2.A(it) }
}
