/*
 * Carries a list of insurance records and flattens them into an Android Parcel and back. The outer
 * entity writes the record count, then lets each record write its own fields. Its CREATOR reads
 * the count and rebuilds each record through the nested CREATOR. A Parcel is read strictly in
 * sequence, so each record's read order must match its write order field for field.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

/**
 * Description : 车辆保险实体类
 */
data class InsuranceEntity(
    val data: List<InfoEntity>
) : BaseEntity(), Parcelable {
    /**
     * One record. Its Parcel layout is eighteen values in declaration order, so adding a field
     * means changing both the Parcel constructor and writeToParcel.
     */
    data class InfoEntity(
        val advanceRemindDays: Int,
        val agent: String = "",
        val atime: String = "",
        val auser: String = "",
        val carId: String = "",
        val claims: String?,
        val cmpId: String?,
        val discount: Int,
        val effectiveTime: String = "",
        val failureTime: String = "",
        val id: String = "",
        val insuranceCmp: String = "",
        val insuranceCode: String = "",
        val insuranceType: String = "",
        val phone: String = "",
        val price: Double,
        val realPrice: Double,
        val remark: String?
    ) : Parcelable {
        /**
         * Reads values in the same order that writeToParcel writes them. The !! reads throw if any
         * of those strings comes back null, while claims, cmpId and remark may be null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()
        ) {
        }

        /**
         * Changing this order shifts every later read in the Parcel constructor, which garbles the
         * rest of this record and all records after it.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(advanceRemindDays)
            parcel.writeString(agent)
            parcel.writeString(atime)
            parcel.writeString(auser)
            parcel.writeString(carId)
            parcel.writeString(claims)
            parcel.writeString(cmpId)
            parcel.writeInt(discount)
            parcel.writeString(effectiveTime)
            parcel.writeString(failureTime)
            parcel.writeString(id)
            parcel.writeString(insuranceCmp)
            parcel.writeString(insuranceCode)
            parcel.writeString(insuranceType)
            parcel.writeString(phone)
            parcel.writeDouble(price)
            parcel.writeDouble(realPrice)
            parcel.writeString(remark)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                return InfoEntity(parcel)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // list size first, then each entry
        parcel.writeInt(data.size)
        for (entity in data) {
            entity.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceEntity> {
        override fun createFromParcel(parcel: Parcel): InsuranceEntity {
            // A count of zero gives an empty list. The list capacity is sized to the count, so the
            // list does not grow inside the loop.
            val infoEntitySize = parcel.readInt()
            val infoEntityList = ArrayList<InfoEntity>(infoEntitySize)
            for (i in 0 until infoEntitySize) {
                // Records are read back to back, so they return in the order they were written.
                infoEntityList.add(InfoEntity.createFromParcel(parcel))
            }
            return InsuranceEntity(infoEntityList)
        }

        override fun newArray(size: Int): Array<InsuranceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
