/*
 * Carries one arrears record as eight strings and passes it between Android components through a
 * Parcel, with writeToParcel and Creator.createFromParcel handling the fields in one fixed order.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class ArrearsInfo(
        val teamName:String ="",
        val expTime:String ="",
        val atime:String ="",
        val appear:String ="",
        val carName:String ="",
        val expModel:String ="",
        val auser:String ="",
        val carPlate:String =""
): Parcelable{

    override fun describeContents() = 0

    /**
     * This field order is the wire format: createFromParcel reads by position, so a field
     * reordered or added here must change there too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(teamName)
        writeString(expTime)
        writeString(atime)
        writeString(appear)
        writeString(carName)
        writeString(expModel)
        writeString(auser)
        writeString(carPlate)
    }

    class Creator : Parcelable.Creator<ArrearsInfo> {
        /**
         * Each !! holds because writeToParcel only writes non-null Strings; a parcel with a null
         * in any slot would throw here.
         */
        override fun createFromParcel(source: Parcel): ArrearsInfo = ArrearsInfo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<ArrearsInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArrearsInfo> = Creator()
    }
}
