/*
 * Holds one check record and its reply as strings; every field defaults to empty, so callers may
 * pass any subset.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The plugin generates parceling from the constructor properties.
 */
@Parcelize
data class CheckInfo(
    val checkId: String = "",
    val checkType: String = "",
    val cnt: String = "",
    val id: String = "",
    val joinCode: String = "",
    val joinId: String = "",
    val objId: String = "",
    val objName: String = "",
    val objType: String = "",
    val reply: String = "",
    val replyMan: String = "",
    val replyPhone: String = "",
    val replyTime: String = "",
    val seqNo: String = "",
    val serverTime: String = ""
):Parcelable
