/*
 * Holds one vehicle's offline record and makes it Parcelable so it can be carried in Android
 * Parcels and Bundles. writeToParcel writes the ten fields in declaration order, and CREATOR reads
 * them back in that same order, so adding, removing or reordering a field means changing both
 * lists together.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 离线信息 bean
 */
data class OfflineInfo(
        val carName: String = "",
        val carPlate: String = "",
        val lineTime: String = "",
        val nowTime: String = "",
        val offlineTime: String = "",
        val simCode: String? = "",
        val teamName: String = "",
        val addr: String?,
        val time: String?,
        val tmnCode: String? = ""
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OfflineInfo> {
        override fun createFromParcel(parcel: Parcel): OfflineInfo {
            // Reads the strings in exactly the order writeToParcel wrote them. The !! on carName,
            // carPlate, lineTime, nowTime, offlineTime and teamName throws if the parcel holds a
            // null at those positions, while simCode, addr, time and tmnCode may come back null.
            return OfflineInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OfflineInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carName)
        dest.writeString(carPlate)
        dest.writeString(lineTime)
        dest.writeString(nowTime)
        dest.writeString(offlineTime)
        dest.writeString(simCode)
        dest.writeString(teamName)
        dest.writeString(addr)
        dest.writeString(time)
        dest.writeString(tmnCode)
    }
}
