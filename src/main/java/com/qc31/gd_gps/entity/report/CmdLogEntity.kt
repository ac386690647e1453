/*
 * Holds a list of command log records and converts them to and from an Android Parcel. The outer
 * writeToParcel writes the list size and then asks each record to write its fourteen string fields
 * in declaration order. The outer creator reads that size and calls the record creator that many
 * times, and each call reads the same fourteen strings back in the same order. Writer and reader
 * must stay in lockstep: adding, removing or reordering a field on one side only shifts every
 * later value.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * 指令日志
 */
data class CmdLogEntity(val data:List<InfoEntity>):BaseEntity(), Parcelable {
    data class InfoEntity(
        val content:String?,
        val oper:String?,
        val time:String?,
        val typeId:String?,
        val carId:String?,
        val cmd:String?,
        val cmdId:String?,
        val data:String?,
        val ip:String?,
        val seqId:String?,
        val times:String?,
        val tmnKey:String?,
        val userId:String?,
        val utime:String?
    ):Parcelable{

        /**
         * Every field is a nullable String written with writeString, which accepts null, so
         * records with missing values round-trip as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeString(oper)
            parcel.writeString(time)
            parcel.writeString(typeId)
            parcel.writeString(carId)
            parcel.writeString(cmd)
            parcel.writeString(cmdId)
            parcel.writeString(data)
            parcel.writeString(ip)
            parcel.writeString(seqId)
            parcel.writeString(times)
            parcel.writeString(tmnKey)
            parcel.writeString(userId)
            parcel.writeString(utime)
        }

        /**
         * Returns 0 because no field is a file descriptor or other special object.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // Arguments are positional, so the first read fills content and the fourteenth
                // fills utime, mirroring the write order above.
                return InfoEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Item count followed by the items, without per-item null markers
        parcel.writeInt(data.size)
        for (entity in data) {
            entity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CmdLogEntity> {
        /**
         * For example, a log with 2 records is parceled as the int 2 followed by 28 strings, and
         * reading it rebuilds a list of 2 records.
         */
        override fun createFromParcel(parcel: Parcel): CmdLogEntity {
            val size = parcel.readInt()
            // The list is sized from the stored count, so a negative count would make the
            // ArrayList constructor throw.
            val list = ArrayList<InfoEntity>(size)
            for (i in 0 until size) {
                list.add(InfoEntity.CREATOR.createFromParcel(parcel))
            }
            return CmdLogEntity(list)
        }

        override fun newArray(size: Int): Array<CmdLogEntity?> {
            return arrayOfNulls(size)
        }
    }

}
