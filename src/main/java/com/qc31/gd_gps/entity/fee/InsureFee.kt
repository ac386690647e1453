/*
 * Carries a list of insurance records between Android components by flattening it into a Parcel.
 * writeToParcel writes the record count and then each InfoEntity's six strings inline, and CREATOR
 * reads the count and rebuilds each record through InfoEntity.CREATOR in the same order.
 */
package com.qc31.gd_gps.entity.fee

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

import java.util.ArrayList

data class InsureFee(
        val entityList: List<InfoEntity>
) : BaseEntity(),
        Parcelable {
    companion object CREATOR : Parcelable.Creator<InsureFee> {
        override fun createFromParcel(parcel: Parcel): InsureFee {
            // The count written first sizes the list and bounds the loop, and a count of 0 yields
            // an empty list. No class name is stored, so entries must be read with
            // InfoEntity.CREATOR directly.
            val size = parcel.readInt()
            val entityList = ArrayList<InfoEntity>(size)
            for (i in 0 until size) {
                entityList.add(InfoEntity.CREATOR.createFromParcel(parcel))
            }
            return InsureFee(entityList)
        }

        override fun newArray(size: Int): Array<InsureFee?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.entityList.size)
        for (entity in this.entityList) {
            entity.writeToParcel(parcel, flags)
        }
    }

    data class InfoEntity(
            val endDate: String = "",
            val insureCode: String = "",
            val insuurCmp: String = "",
            val jqxFee: String = "",
            val startDate: String = "",
            val syxFee: String = ""
    ) : BaseFee() {
        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // Arguments are read in the exact order writeToParcel writes the fields, and
                // reordering either side shifts every value into the wrong property. The !! throws
                // if a null string is read.
                return InfoEntity(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                        , parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.endDate)
            parcel.writeString(this.insureCode)
            parcel.writeString(this.insuurCmp)
            parcel.writeString(this.jqxFee)
            parcel.writeString(this.startDate)
            parcel.writeString(this.syxFee)
        }
    }
}
