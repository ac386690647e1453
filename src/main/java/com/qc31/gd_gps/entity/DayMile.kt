/*
 * Carries a mileage total, a list of named mileage entries and one more string through Android
 * Parcels. DayMile writes mile, then the entry count, then each entry's two strings inline, then
 * long. Its CREATOR reads them back in exactly that order, so both sides must change together or
 * the fields shift.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class DayMile(val mile: String = "", val list: ArrayList<MileInfo>, val long: String = ""):
    Parcelable {

    data class MileInfo(val name: String = "", val mile: String = ""):
        Parcelable {

        /**
         * The field order here must match createFromParcel below: name first, then mile.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(name)
                writeString(mile)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MileInfo> {
            /**
             * The !! calls hold for data written by writeToParcel, which only writes these
             * non-null properties.
             */
            override fun createFromParcel(parcel: Parcel): MileInfo {
                return with(parcel) {
                    MileInfo(
                        readString()!!,
                        readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<MileInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(mile)
            writeInt(list.size)
            for (i in list) {
                i.writeToParcel(dest, flags)
            }
            writeString(long)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayMile> {
        override fun createFromParcel(parcel: Parcel): DayMile {
            return with(parcel) {
                val mile = readString()
                // The count tells the reader how many inline entries come before long. For n = 0
                // the range 1..0 is empty, so no entries are read.
                val n = readInt()
                // entries are written inline by MileInfo.writeToParcel, without a class name
                val list = ArrayList<MileInfo>(n).apply {
                    for (i in 1..n) {
                        add(MileInfo.CREATOR.createFromParcel(parcel))
                    }
                }
                val long = readString()
                DayMile(mile!!, list, long!!)
            }
        }

        override fun newArray(size: Int): Array<DayMile?> {
            return arrayOfNulls(size)
        }
    }

}
