/*
 * Parcelable list of car entries with a hand-written format: HistoryCars writes the entry count
 * and then each ListBean in place, and its Creator reads the count and rebuilds each entry through
 * ListBean.CREATOR. Every reader must consume fields in exactly the order its writer produced
 * them, since the parcel carries no field names.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryCars(
    val list: MutableList<ListBean> = arrayListOf()
) : Parcelable {
    data class ListBean(
        val carId: String = "",
        val carName: String = "",
        val carPlate: String = "",
        var iconLink: String = "",
        var videos: String? = "",
        var isVideo: Boolean = false
    ) : Parcelable {

        /**
         * Writes five strings and then an int; Creator.createFromParcel reads them back in this
         * same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(carId)
                writeString(carName)
                writeString(carPlate)
                writeString(iconLink)
                writeString(videos)
                // The boolean is stored as an int, 1 for true and 0 for false; on reading, any
                // nonzero value becomes true.
                writeInt(if (isVideo) 1 else 0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ListBean> {
            override fun createFromParcel(parcel: Parcel): ListBean {
                // The first four strings are forced non-null, so a parcel holding null in any of
                // them throws NullPointerException; only videos may come back null.
                return ListBean(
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

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
             * mechanism looks for it by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ListBean> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Size first, then each entry
            writeInt(list.size)
            for (bean in list) {
                bean.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HistoryCars> {
        override fun createFromParcel(parcel: Parcel): HistoryCars {
            // Example: two entries are read as an int 2 followed by two runs of five strings and
            // an int; the count also presizes the list.
            val size = parcel.readInt()
            val list = ArrayList<ListBean>(size)
            for (i in 0 until size) {
                list.add(ListBean.CREATOR.createFromParcel(parcel))
            }
            return HistoryCars(list)
        }

        override fun newArray(size: Int): Array<HistoryCars?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryCars> = Creator()
    }
}
