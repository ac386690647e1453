/*
 * Three nested Parcelable data classes form a tree: a HistoryAlarm holds TotalAlarms groups, and
 * each group holds InfoAlarms records. Each writeToParcel writes its fields in a fixed order and
 * calls its children's writeToParcel inline. The matching CREATOR reads the same values back in
 * the same order, calling the child CREATOR directly. The write and read sides of each class must
 * change together, because the parcel carries no field names, class names or null markers.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryAlarm(
    val total: String = "",
    val list: MutableList<TotalAlarms> = mutableListOf(),
    val long: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is total, the list size, each TotalAlarms, then long; createFromParcel in
     * the outer CREATOR reads in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(total)
        // list size followed by the items themselves, without null markers
        dest.writeInt(list.size)
        // Children are written inline rather than with writeParcelable, so the reader cannot
        // discover their type and must call TotalAlarms.CREATOR itself.
        for (item in list) {
            item.writeToParcel(dest, flags)
        }
        dest.writeString(long)
    }

    data class TotalAlarms(
        val total: Int,
        val name: String = "",
        val list: ArrayList<InfoAlarms>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The layout is total as an int, name, the list size, then each InfoAlarms' twenty strings
         * back to back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(total)
            parcel.writeString(name)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }

        /**
         * Naming the companion CREATOR gives the class a static field of that name, which
         * Android's Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<TotalAlarms> {
            override fun createFromParcel(parcel: Parcel): TotalAlarms {
                val total = parcel.readInt()
                // The `!!` throws if a null string is read; the writer never writes one here
                // because every field is non-null.
                val name = parcel.readString()!!
                val size = parcel.readInt()
                // The size only presizes the list; a negative value written by a foreign writer
                // would make this constructor throw.
                val list = ArrayList<InfoAlarms>(size)
                var i = 0
                // The loop reads exactly `size` children; with size 0 it reads none. For example,
                // size 2 consumes two full InfoAlarms blocks of twenty strings each.
                while (i != size) {
                    list.add(InfoAlarms.CREATOR.createFromParcel(parcel))
                    i++
                }
                return TotalAlarms(total, name, list)
            }

            override fun newArray(size: Int): Array<TotalAlarms?> {
                return arrayOfNulls(size)
            }
        }

        data class InfoAlarms(
            val addr: String = "",
            val alarmType: String = "",
            val blat: String = "",
            val blng: String = "",
            val etime: String = "",
            val fjNum: String = "",
            val glat: String = "",
            val glng: String = "",
            val lat: String = "",
            val lng: String = "",
            val long: String = "",
            val ruleName: String = "",
            val solveDes: String = "",
            val solveState: String = "",
            val solveTime: String = "",
            val solveUser: String = "",
            val speedRatio: String = "",
            val speedSet: String = "",
            val speed: String = "",
            val stime: String = ""
        ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The strings are written in constructor-parameter order, and createFromParcel passes
             * them back positionally. Swapping any two lines here without swapping them there
             * would silently put values into the wrong fields.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(addr)
                parcel.writeString(alarmType)
                parcel.writeString(blat)
                parcel.writeString(blng)
                parcel.writeString(etime)
                parcel.writeString(fjNum)
                parcel.writeString(glat)
                parcel.writeString(glng)
                parcel.writeString(lat)
                parcel.writeString(lng)
                parcel.writeString(long)
                parcel.writeString(ruleName)
                parcel.writeString(solveDes)
                parcel.writeString(solveState)
                parcel.writeString(solveTime)
                parcel.writeString(solveUser)
                parcel.writeString(speedRatio)
                parcel.writeString(speedSet)
                parcel.writeString(speed)
                parcel.writeString(stime)
            }

            companion object CREATOR : Parcelable.Creator<InfoAlarms> {
                override fun createFromParcel(parcel: Parcel): InfoAlarms {
                    // Each readString consumes the next string, so argument position alone decides
                    // which field receives it.
                    return InfoAlarms(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<InfoAlarms?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HistoryAlarm> {
        override fun createFromParcel(parcel: Parcel): HistoryAlarm {
            // For example, a HistoryAlarm with two groups of one record each is read as total, 2,
            // then two group blocks, then long.
            val total = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<TotalAlarms>(size)
            var i = 0
            while (i != size) {
                list.add(TotalAlarms.CREATOR.createFromParcel(parcel))
                i++
            }
            // long must be read only after every nested group has been consumed, because the
            // writer put it last.
            val long = parcel.readString()!!
            return HistoryAlarm(total, list, long)
        }

        override fun newArray(size: Int): Array<HistoryAlarm?> {
            return arrayOfNulls(size)
        }
    }

}
