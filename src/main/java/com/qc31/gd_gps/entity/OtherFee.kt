/*
 * Wraps a list of BaseFee so it can be sent in a Parcel. writeToParcel writes the count and then
 * each fee, and Creator reads them back in that same order, so the two must change together.
 * CREATOR is the static field Android looks up to rebuild instances.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class OtherFee(val entityList: List<BaseFee>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // size first, then each entry
        dest.writeInt(entityList.size)
        for (fee in entityList) {
            dest.writeParcelable(fee, flags)
        }
    }

    class Creator : Parcelable.Creator<OtherFee> {
        override fun createFromParcel(parcel: Parcel): OtherFee {
            val size = parcel.readInt()
            val list = ArrayList<BaseFee?>(size)
            var i = 0
            // Reads exactly as many entries as the leading count says; a count of zero gives an
            // empty list.
            while (i != size) {
                list.add(parcel.readParcelable<BaseFee>(OtherFee::class.java.classLoader))
                i++
            }
            @Suppress("UNCHECKED_CAST")
            return OtherFee(list as List<BaseFee>)
        }

        override fun newArray(size: Int): Array<OtherFee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<OtherFee> = Creator()
    }
}
