/*
 * Turns a list of ten-string records into an Android Parcel and rebuilds it from one. The outer
 * writeToParcel writes the record count, then passes the same parcel to each record's
 * writeToParcel. The outer CREATOR reads that count and calls the record CREATOR that many times.
 * Reading and writing must therefore use the parcel in exactly the same order.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class OfflineEntity(val list: List<InfoEntity>):BaseEntity(), Parcelable {
    data class InfoEntity(
            val carName: String = "",
            val carPlate: String = "",
            val lineTime: String = "",
            val nowTime: String = "",
            val offlineTime: String = "",
            val simCode: String = "",
            val teamName: String = "",
            val addr: String?,
            val time: String?,
            val tmnCode: String = ""
    ): Parcelable {

        /**
         * Field order here is the format: createFromParcel reads the strings back by position, so
         * reordering either side shifts every later field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(carName)
            parcel.writeString(carPlate)
            parcel.writeString(lineTime)
            parcel.writeString(nowTime)
            parcel.writeString(offlineTime)
            parcel.writeString(simCode)
            parcel.writeString(teamName)
            parcel.writeString(addr)
            parcel.writeString(time)
            parcel.writeString(tmnCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // Only addr and time may come back null; the other eight use !!, so a null written
                // into any of them makes reading throw NullPointerException.
                return InfoEntity(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size-prefixed list, each item written in place
        parcel.writeInt(list.size)
        for (infoItem in list){
            // Records share one parcel with no per-record length, so each must write exactly as
            // many values as its CREATOR reads.
            infoItem.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfflineEntity> {
        override fun createFromParcel(parcel: Parcel): OfflineEntity {
            // For example, two records give an int 2 followed by 20 strings, read back as two
            // record reads of ten strings each.
            val size = parcel.readInt()
            val listData = ArrayList<InfoEntity>(size)
            for (num in 0 until size)
                listData.add(InfoEntity.createFromParcel(parcel))
            return OfflineEntity(listData)
        }

        override fun newArray(size: Int): Array<OfflineEntity?> {
            return arrayOfNulls(size)
        }
    }

}
