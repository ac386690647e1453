/*
 * Carries a list of repair fee entries across an Android Parcel. writeToParcel writes the entry
 * count first, then each InfoEntity appends its own five strings. CREATOR reads the count back,
 * rebuilds that many entries in the same order and wraps them in a new RepairFee. The parcel
 * stores no field names, so the write and read orders must match exactly.
 */
package com.qc31.gd_gps.entity.fee

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class RepairFee(val entityList:List<InfoEntity>):BaseEntity(),Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This count prefix tells createFromParcel how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(entityList.size)
        entityList.forEach { info ->
            info.writeToParcel(parcel,flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<RepairFee> {

        override fun createFromParcel(parcel: Parcel): RepairFee {
            val size = parcel.readInt()
            val infoList = ArrayList<InfoEntity>(size)
            (0 until size).forEach { _ ->
                val infoEntity = InfoEntity.CREATOR.createFromParcel(parcel)
                    infoList.add(infoEntity)

            }
            return RepairFee(infoList)
        }

        override fun newArray(size: Int): Array<RepairFee?> {
            return arrayOfNulls(size)

        }
    }

    data class InfoEntity(val manHourFee:String="",
                          val manageFee:String="",
                          val othreFee:String="",
                          val partsFee:String="",
                          val procFee:String=""):BaseFee(){
        override fun writeToParcel(parcel: Parcel, flags: Int) {
           parcel.writeString(manHourFee)
           parcel.writeString(manageFee)
           parcel.writeString(othreFee)
           parcel.writeString(partsFee)
           parcel.writeString(procFee)
        }

        companion object CREATOR:Parcelable.Creator<InfoEntity>{
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // Reads the strings in the exact order writeToParcel wrote them; if a null string
                // is read, the !! check throws.
                return InfoEntity(parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
               return arrayOfNulls(size)
            }
        }
    }
}
