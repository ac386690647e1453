/*
 * Carries a list of region entries across Android Parcels. The outer class writes the entry count
 * and hands each entry to the nested class's writeToParcel. Its CREATOR reads the count and
 * rebuilds each entry through the nested CREATOR, so reading must follow the exact order of
 * writing.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

data class RegionsEntity(val data : List<InfoEntity>) : BaseEntity(),Parcelable {

    override fun describeContents() = 0

    // Size first, then each entry without a null marker
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(data.size)
        data.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionsEntity> = object : Parcelable.Creator<RegionsEntity> {
            override fun createFromParcel(parcel: Parcel): RegionsEntity {
                // A count of zero yields an empty list, and the loop below runs exactly this many
                // nested reads.
                val size = parcel.readInt()
                val list = ArrayList<InfoEntity>(size)
                repeat(size) {
                    list.add(InfoEntity.CREATOR.createFromParcel(parcel))
                }
                return RegionsEntity(list)
            }
            override fun newArray(size: Int): Array<RegionsEntity?> = arrayOfNulls(size)
        }
    }

data class InfoEntity(
    val id : String = "",
    val name : String ="",
    val pid :String ="",
    val  shape:String="",
    val type :String="",
    val radius : Int?,
    var isChecked : Boolean = false

):Parcelable{

    override fun describeContents() = 0

    /**
     * Writes five strings, then the optional radius, then isChecked as an int. For example, a
     * radius of 250 is written as 1 then 250, while a null radius is written as a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(name)
        writeString(pid)
        writeString(shape)
        writeString(type)
        // Presence flag, then the value
        if (radius == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(radius)
        }
        // The flag is written as 1 or 0, and reading treats any nonzero value as true.
        writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoEntity> = object : Parcelable.Creator<InfoEntity> {
            // Fields are read in the order they were written. The !! calls hold because the five
            // string fields are non-null. The radius argument reads the flag first and reads the
            // value only when the flag is nonzero.
            override fun createFromParcel(parcel: Parcel): InfoEntity = InfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(), isChecked = parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<InfoEntity?> = arrayOfNulls(size)
        }
    }
}
}
