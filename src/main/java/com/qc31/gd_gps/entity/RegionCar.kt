/*
 * Carries a car's region record, with totals plus a list of per-segment details, and passes it
 * between Android components as a Parcelable. Each class writes its fields in a fixed order in
 * writeToParcel, and its parcel constructor reads them back in that same order, so the two must
 * change together. Nullable Long fields are written as a 0/1 presence flag, followed by the value
 * only when the flag is 1. RegionCar nests its details by writing their count and then each Detail
 * inline, and reads them back through Detail.CREATOR.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class RegionCar(
        val duration: Int,
        val time: String = "",//时间
        val carId: String = "",
        val stopSeconds: Long?,//停留时长
        val moveSeconds: Long?,//转移时长
        val details: List<Detail>,
        val mile: Int//总里程
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them, so the defaults for time and carId never
     * apply here. The String reads use !!, so a null string in the parcel throws at this point.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            // 先读数量，再逐个读取明细
            parcel.readInt().let { size ->
                ArrayList<Detail>(size).apply {
                    // Each Detail reads its own fields from the same parcel, so the count read
                    // just before must match what was written. For example, a count of 2 reads two
                    // Detail blocks before the final mile Int.
                    repeat(size) { add(Detail.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt()
    )

    data class Detail(
            val saddr: String = "",
            val duration: Long,//时长
            val moveSeconds: Long?,//转移时长
            val stopSeconds: Long?,//停留时长
            val time: String = "",//时间
            val carId: String = "",
            val eaddr: String = "",//结束地址
            val stime: String = "",//开始时间
            val etime: String = "",//结束时间
            val mile: Int,//里程
            val areas: String = ""//区域
    ) : Parcelable {

        // Mirrors Detail.writeToParcel. Here moveSeconds comes before stopSeconds, the reverse of
        // RegionCar's order, and each is read as a flag and then an optional Long.
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(saddr)
            parcel.writeLong(duration)
            // Flag 0 means null and no Long follows, while flag 1 is followed by the value: 120
            // writes 1 and then 120.
            if (moveSeconds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(moveSeconds)
            }
            if (stopSeconds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(stopSeconds)
            }
            parcel.writeString(time)
            parcel.writeString(carId)
            parcel.writeString(eaddr)
            parcel.writeString(stime)
            parcel.writeString(etime)
            parcel.writeInt(mile)
            parcel.writeString(areas)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Detail> {
            override fun createFromParcel(parcel: Parcel): Detail {
                return Detail(parcel)
            }

            override fun newArray(size: Int): Array<Detail?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
        parcel.writeString(time)
        parcel.writeString(carId)
        if (stopSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(stopSeconds)
        }
        if (moveSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(moveSeconds)
        }
        // The count goes first so the reader knows how many Detail blocks follow, and an empty
        // list writes just 0.
        parcel.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(parcel, flags)
        }
        // Mile is written last, after all details, so it is read only once the list has been fully
        // read.
        parcel.writeInt(mile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionCar> {
        override fun createFromParcel(parcel: Parcel): RegionCar {
            return RegionCar(parcel)
        }

        override fun newArray(size: Int): Array<RegionCar?> {
            return arrayOfNulls(size)
        }
    }
}
