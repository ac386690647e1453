/*
 * Parcelable wrapper for a mutable UserInfo list; Parcelize generates the parceling code.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserList(var list: MutableList<UserInfo> = mutableListOf()) :
    Parcelable
