/*
 * Wraps a list of SystemMessage and parcels it as a count followed by each message written inline.
 * The list is non-null, so no presence flag is written. An empty list round-trips as count 0.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 系统消息
 */
data class SystemMessages(
    val list: List<SystemMessage> = mutableListOf()
) : Parcelable {
    /**
     * Reads the count, then that many messages through SystemMessage.CREATOR from the same parcel.
     * A count of 0 yields an empty list.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<SystemMessage>(size).apply {
                repeat(size) { add(SystemMessage.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    /**
     * The count goes first so the reader knows how many records to consume before any later data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemMessages> {
        override fun createFromParcel(parcel: Parcel): SystemMessages {
            return SystemMessages(parcel)
        }

        override fun newArray(size: Int): Array<SystemMessages?> {
            return arrayOfNulls(size)
        }
    }
}
