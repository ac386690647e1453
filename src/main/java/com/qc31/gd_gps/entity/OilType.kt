/*
 * Parcelable record of four strings plus a list of OilDayBean.Data. It is written as the four
 * strings, then the list size, then each item, and the constructor reads in that same order. info
 * defaults to an empty list, which writes a count of 0 and reads back as an empty ArrayList.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class OilType(
    val id: String,
    val name: String,
    val unit: String,
    val precision: String,
    val info: ArrayList<OilDayBean.Data> = arrayListOf(),
) : Parcelable {
    /**
     * Each readString()!! throws if a null string was written in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // The list is read as its size followed by that many items
        parcel.readInt().let { size ->
            ArrayList<OilDayBean.Data>(size).apply {
                // Reading relies on OilDayBean.Data.CREATOR using the same format as
                // Data.writeToParcel below.
                repeat(size) { add(OilDayBean.Data.CREATOR.createFromParcel(parcel)) }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(unit)
        parcel.writeString(precision)
        parcel.writeInt(info.size)
        for (data in info) data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OilType> {
        override fun createFromParcel(parcel: Parcel): OilType {
            return OilType(parcel)
        }

        override fun newArray(size: Int): Array<OilType?> {
            return arrayOfNulls(size)
        }
    }
}
