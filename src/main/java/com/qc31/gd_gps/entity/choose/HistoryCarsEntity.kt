/*
 * Carries a list of vehicle entries between Android components through Parcelable. The outer
 * writeToParcel writes the entry count, then each ListBean writes its own fields. The outer
 * CREATOR reads that count and rebuilds that many ListBeans through ListBean.CREATOR. Write order
 * and read order must match field for field, or every later value shifts.
 */
package com.qc31.gd_gps.entity.choose

import android.os.Parcel
import android.os.Parcelable

data class HistoryCarsEntity(
    val list: List<ListBean> = mutableListOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Element count first, then each bean in order
        dest.writeInt(list.size)
        for (bean in list) {
            bean.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HistoryCarsEntity> {
        override fun createFromParcel(parcel: Parcel): HistoryCarsEntity {
            // The count written first sizes the list and bounds the loop, so a count of zero gives
            // an empty list.
            val size = parcel.readInt()
            val list = ArrayList<ListBean>(size)
            for (i in 0 until size) {
                list.add(ListBean.CREATOR.createFromParcel(parcel))
            }
            return HistoryCarsEntity(list)
        }

        override fun newArray(size: Int): Array<HistoryCarsEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class ListBean(
        val carId: String = "",
        val carName: String = "",
        val carPlate: String = "",
        var iconLink: String = "",
        var accState: String = "",
        var state: String = "",
        var videos: String? = "",
        var isVideo: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields go out in constructor order, and createFromParcel relies on that order when it
         * passes its reads positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(carId)
            parcel.writeString(carName)
            parcel.writeString(carPlate)
            parcel.writeString(iconLink)
            parcel.writeString(accState)
            parcel.writeString(state)
            parcel.writeString(videos)
            // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
            parcel.writeInt(if (isVideo) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ListBean> {
            override fun createFromParcel(parcel: Parcel): ListBean {
                // Only videos is nullable, so it is the only read without !!; the other six fields
                // were written from non-null properties.
                return ListBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
