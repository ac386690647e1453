/*
 * Holds daily mileage data: a mile string, a list of named mileage entries and a long string. It
 * is parceled as mile, then the entry count, then each entry's name and mile, then long. The
 * creator reads the values back in exactly that order, so a change to either side must be mirrored
 * in the other.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * 每日里程数据
 */
data class DayMileEntity(
    val mile: String = "",
    val list: ArrayList<InfoEntity>,
    val long: String = ""
) : BaseEntity(), Parcelable {

    data class InfoEntity(val name: String = "", val mile: String = "") : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(mile)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // The !! checks throw if the parcel holds a null string. Both fields are non-null,
                // so data written by writeToParcel always passes.
                return InfoEntity(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mile)
        // Item count followed by the items, without per-item null markers
        parcel.writeInt(list.size)
        for (entity in list) {
            entity.writeToParcel(parcel, flags)
        }
        // long comes after the entries, so the reader must consume every entry before it can reach
        // this value.
        parcel.writeString(long)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayMileEntity> {
        override fun createFromParcel(parcel: Parcel): DayMileEntity {
            val mile = parcel.readString()
            val size = parcel.readInt()
            val list = ArrayList<InfoEntity>(size)
            for (i in 0 until size) {
                list.add(InfoEntity.CREATOR.createFromParcel(parcel))
            }
            val long = parcel.readString()
            // For example, mile "12" with entries ("A","5") and ("B","7") reads back as the same
            // mile, a two-item list and the original long.
            return DayMileEntity(mile!!, list, long!!)
        }

        override fun newArray(size: Int): Array<DayMileEntity?> {
            return arrayOfNulls(size)
        }
    }

}
