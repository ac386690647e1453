/*
 * Alarm type entry with an icon link and a count. It sorts highest count first and can be passed
 * as a Parcelable. writeToParcel and Creator must handle the four fields in the same order.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class AlarmCount(
    val iconLink: String = "",
    val alarmNum: Int = 0,
    val alarmName: String = "",
    val alarmType: String = ""
) : Comparable<AlarmCount>,Parcelable {
    override fun compareTo(other: AlarmCount): Int {
        return other.alarmNum - this.alarmNum
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here must match the read order in createFromParcel.
        dest.writeString(this.iconLink)
        dest.writeInt(this.alarmNum)
        dest.writeString(this.alarmName)
        dest.writeString(this.alarmType)
    }

    class Creator : Parcelable.Creator<AlarmCount> {
        override fun createFromParcel(parcel: Parcel): AlarmCount {
            // Reads follow the write order; each !! throws if a null string was written.
            return AlarmCount(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AlarmCount?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmCount> = Creator()
    }
}
