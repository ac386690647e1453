/*
 * Moves a list of traffic fee entries through an Android Parcel, using the same layout as
 * RepairFee. The parcel holds an int count, then five strings per entry. For example, two entries
 * write 2 followed by ten strings. createFromParcel reads that count, calls InfoEntity.CREATOR
 * once per entry and builds a new TrafficFee from the collected list.
 */
package com.qc31.gd_gps.entity.fee

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class TrafficFee(val entityList:List<InfoEntity>):BaseEntity(),Parcelable{
    /**
     * Returns 0 because the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entityList.size)
        entityList.forEach { info ->
            info.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TrafficFee> {

        override fun createFromParcel(parcel: Parcel): TrafficFee {
            val size = parcel.readInt()
            // The list is presized to the count that was read, so adding the entries never makes
            // it grow.
            val infoList = ArrayList<InfoEntity>(size)
            (0 until size).forEach { _ ->
                val infoEntity = InfoEntity.CREATOR.createFromParcel(parcel)
                infoList.add(infoEntity)

            }
            return TrafficFee(infoList)
        }

        override fun newArray(size: Int): Array<TrafficFee?> {
            return arrayOfNulls(size)

        }
    }
    data class InfoEntity(val bridgeFee:String="",
                          val highRoadFee:String="",
                          val otherFee:String="",
                          val stopCarFee:String="",
                          val washCarFee:String=""):BaseFee(){
        /**
         * createFromParcel relies on this write order. Reordering only one side would silently
         * swap fee values between fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bridgeFee)
            parcel.writeString(highRoadFee)
            parcel.writeString(otherFee)
            parcel.writeString(stopCarFee)
            parcel.writeString(washCarFee)
        }

        companion object CREATOR:Parcelable.Creator<InfoEntity>{
            override fun createFromParcel(parcel: Parcel): InfoEntity {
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
