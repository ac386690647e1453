/*
 * RecentOil carries an optional map from string keys to string lists and an optional list of
 * per-car fuel records, and moves both through an Android Parcel. Each nullable section is written
 * as an int flag (0 absent, 1 present) followed by its content, and the creator reads the same
 * flags in the same order. The outer writer hands each record to Data.writeToParcel and the outer
 * creator reads it back with Data.CREATOR, so both sides share the record layout. Writer and
 * reader must therefore be changed together.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 最近一次加油记录
 *
 */
data class RecentOil(
    val cfgs: Map<String, List<String>>?,
    val datas: List<Data>?
) : Parcelable {
    /**
     * Parcel has no nullable float, so the nullable Float fields oilAvg, runTotal and idlingTotal
     * each get an int flag before their value; nullable strings rely on writeString accepting
     * null.
     */
    data class Data(
        val carId: String,
        val day: String,
        var downTimes: Int,
        var downTotal: Float,
        val leakTimes: Int,
        var leakTotal: Float,
        val list: String?,
        var mile: Float,
        val type: String,
        val typeId: String?,
        val upTimes: Int,
        var upTotal: Float,
        var oilAvg: Float?,
        var runTotal: Float?,
        var idlingTotal: Float?,
        val totalBy100km: String?,
        val runBy100km: String?,
        val teamName: String?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Fields go out in constructor order, and createFromParcel reads them positionally in that
         * same order; adding or moving one write without the matching read shifts every later
         * value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(carId)
            dest.writeString(day)
            dest.writeInt(downTimes)
            dest.writeFloat(downTotal)
            dest.writeInt(leakTimes)
            dest.writeFloat(leakTotal)
            dest.writeString(list)
            dest.writeFloat(mile)
            dest.writeString(type)
            dest.writeString(typeId)
            dest.writeInt(upTimes)
            dest.writeFloat(upTotal)
            // Flag 0 means null and no float follows; flag 1 means the next float is the value, so
            // a null oilAvg takes one int slot and a present one takes an int plus a float.
            if (null == oilAvg) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(oilAvg!!)
            }
            if (null == runTotal) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(runTotal!!)
            }
            if (null == idlingTotal) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(idlingTotal!!)
            }
            dest.writeString(totalBy100km)
            dest.writeString(runBy100km)
            dest.writeString(teamName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(source: Parcel): Data {
                    // carId, day and type are read with !!, so a parcel holding null for any of
                    // them throws NullPointerException here.
                    return Data(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readFloat(),
                        source.readInt(),
                        source.readFloat(),
                        source.readString(),
                        source.readFloat(),
                        source.readString()!!,
                        source.readString(),
                        source.readInt(),
                        source.readFloat(),
                        if (source.readInt() == 0) null else source.readFloat(),
                        if (source.readInt() == 0) null else source.readFloat(),
                        if (source.readInt() == 0) null else source.readFloat(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                    )
                }

                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cfgs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The entry count precedes the pairs so the reader knows how many key and list reads
            // to make; an empty map writes flag 1 and count 0.
            dest.writeInt(cfgs.size)
            cfgs.forEach {
                dest.writeString(it.key)
                dest.writeStringList(it.value)
            }
        }
        if (datas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(datas.size)
            datas.forEach {
                // Records are written back to back with no per-record flag, so the reader depends
                // on the count written just above.
                it.writeToParcel(dest, flags)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentOil> {
            override fun createFromParcel(source: Parcel): RecentOil {
                return RecentOil(
                    if (source.readInt() == 0) null
                    else {
                        val n = source.readInt()
                        // n presizes the map, and LinkedHashMap keeps entries in the order they
                        // were written.
                        val map = LinkedHashMap<String?, List<String>?>(
                            n
                        )
                        repeat(n) {
                            map.put(source.readString(), source.createStringArrayList())
                        }
                        // Entries are stored as read, nulls included
                        @Suppress("UNCHECKED_CAST")
                        map as Map<String, List<String>>
                    }
                    ,
                    if (source.readInt() == 0) null
                    else {
                        val n = source.readInt()
                        ArrayList<Data>(
                            n
                        ).apply {
                            repeat(n) {
                                // Each call consumes one record's fields from the shared parcel
                                // position, so the n records must be read strictly in sequence
                                // before anything else is read.
                                add(Data.CREATOR.createFromParcel(source))
                            }
                        }
                    })
            }

            override fun newArray(size: Int): Array<RecentOil?> = arrayOfNulls(size)
        }
    }
}
