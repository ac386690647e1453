package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

//维修费用
data class RepairFee(val entityList: MutableList<InfoEntity>) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 先写入数量，再逐个写入条目
        dest.writeInt(entityList.size)
        // Entries are written back to back with no per-entry length, so each read must consume
        // exactly nine strings.
        for (entity in entityList) {
            entity.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<RepairFee> {
            override fun createFromParcel(source: Parcel): RepairFee {
                // The count written first tells how many entries to read back.
                val size = source.readInt()
                val list = ArrayList<InfoEntity>(size)
                repeat(size) {
                    list.add(InfoEntity.CREATOR.createFromParcel(source))
                }
                return RepairFee(list)
            }

            override fun newArray(size: Int): Array<RepairFee?> = arrayOfNulls(size)
        }
    }

    data class InfoEntity(
        val manHourFee: String = "",
        val manageFee: String = "",
        val othreFee: String = "",
        val partsFee: String = "",
        val procFee: String = "",
        val person: String? = "",
        val driverName: String? = "",
        /** The repair item and the repair shop, as the repair fee page sends them. */
        val remark4: String? = "",
        val attachment: String? = ""
    ) : BaseFee() {
        /**
         * Field order here is the wire format: createFromParcel reads the same nine strings in
         * this exact order, so reordering or adding a field must change both sides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(manHourFee)
            dest.writeString(manageFee)
            dest.writeString(othreFee)
            dest.writeString(partsFee)
            dest.writeString(procFee)
            dest.writeString(person)
            dest.writeString(driverName)
            dest.writeString(remark4)
            dest.writeString(attachment)
        }

        override fun describeContents() = 0
        companion object {
            @JvmField
            val CREATOR = object :
                Parcelable.Creator<InfoEntity> {
                // The first five fields are non-null when written, so !! holds; the last four may
                // be null and are read without it.
                override fun createFromParcel(source: Parcel): InfoEntity =
                    InfoEntity(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<InfoEntity?> = arrayOfNulls(size)
            }
        }
    }

}
