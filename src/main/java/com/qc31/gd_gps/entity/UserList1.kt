/*
 * Parcelable wrapper for a mutable UserInfo1 list; each element parcels through its own
 * writeToParcel.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserList1(var list: MutableList<UserInfo1> = mutableListOf()) :
    Parcelable
