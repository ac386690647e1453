/*
 * Holds one day's long counters, a total and per-category values named gps, pic, video, adas and
 * other, as a Parcelable. writeToParcel and createFromParcel handle day first and then the seven
 * longs in constructor order, so both must change together.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class FlowInfo(
    val day: String = "",
    val longs: Long,
    val total: Long,
    val gps: Long,
    val pic: Long,
    val video: Long,
    val adas: Long,
    val other: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The empty-string default for day does not matter here, because a value is always written and
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeLong(longs)
        parcel.writeLong(total)
        parcel.writeLong(gps)
        parcel.writeLong(pic)
        parcel.writeLong(video)
        parcel.writeLong(adas)
        parcel.writeLong(other)
    }

    companion object CREATOR : Parcelable.Creator<FlowInfo> {
        override fun createFromParcel(parcel: Parcel): FlowInfo {
            // Values are positional: the first readLong fills longs and the last fills other.
            return FlowInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FlowInfo?> {
            return arrayOfNulls(size)
        }
    }

}
