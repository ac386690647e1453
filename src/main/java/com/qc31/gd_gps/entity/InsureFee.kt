/*
 * Carries a list of per-policy insurance fee entries across Android Parcels. The outer object
 * writes the entry count, and then each entry writes its six strings in field order. The matching
 * creators read the count and rebuild each entry in that same order. Any field change must
 * therefore update the writer and the reader together.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

//投保计费信息
data class InsureFee(val entityList: List<InfoEntity>) : Parcelable {
    data class InfoEntity(
        val endDate: String = "",
        val insureCode: String = "",
        val insuurCmp: String = "",
        val jqxFee: String = "",
        val startDate: String = "",
        val syxFee: String = ""
    ) : BaseFee() {
        override fun describeContents() = 0

        /**
         * This write order is the format: createFromParcel reads by position, so reordering one
         * side alone would silently swap values between fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(endDate)
            dest.writeString(insureCode)
            dest.writeString(insuurCmp)
            dest.writeString(jqxFee)
            dest.writeString(startDate)
            dest.writeString(syxFee)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InfoEntity> = object : Parcelable.Creator<InfoEntity> {
                // The non-null assertions match the writer, since all six fields are non-null
                // Strings and writeString therefore never receives null here.
                override fun createFromParcel(parcel: Parcel) = InfoEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<InfoEntity>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsureFee> = object : Parcelable.Creator<InsureFee> {
            override fun createFromParcel(parcel: Parcel): InsureFee {
                // list is written as its size followed by each entry
                val size = parcel.readInt()
                // size is the count written first by writeToParcel; for two entries it reads 2,
                // then two blocks of six strings each.
                val list = ArrayList<InfoEntity>(size)
                // Entries are read from the same parcel in sequence, so each InfoEntity read must
                // consume exactly the six strings its writer produced.
                repeat(size) { list.add(InfoEntity.CREATOR.createFromParcel(parcel)) }
                return InsureFee(list)
            }

            override fun newArray(size: Int) = arrayOfNulls<InsureFee>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the entries so the reader knows how many to rebuild; an empty
        // list writes 0 and reads back empty.
        dest.writeInt(entityList.size)
        entityList.forEach { it.writeToParcel(dest, flags) }
    }
}
