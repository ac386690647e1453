/*
 * Wraps a list of words as Parcelable via @Parcelize, defaulting to empty.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyWords(val words: List<String> = ArrayList()) : Parcelable
