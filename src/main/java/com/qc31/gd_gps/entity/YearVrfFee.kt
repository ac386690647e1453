/*
 * Wraps a list of BaseFee so it can be passed as a Parcelable. writeToParcel writes the element
 * count and then each fee, and CREATOR reads them back in that same order.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class YearVrfFee(val entityList: List<BaseFee>):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Element count first, then each fee
        parcel.writeInt(entityList.size)
        for (fee in entityList) {
            parcel.writeParcelable(fee, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YearVrfFee> {
        override fun createFromParcel(parcel: Parcel): YearVrfFee {
            val size = parcel.readInt()
            val mutableList = ArrayList<BaseFee?>(size)
            var index = 0
            while (index != size) {
                // YearVrfFee's class loader is used to rebuild each fee.
                mutableList.add(parcel.readParcelable(YearVrfFee::class.java.classLoader))
                index++
            }
            // The cast is unchecked at runtime, so the list keeps whatever readParcelable
            // returned.
            @Suppress("UNCHECKED_CAST")
            return YearVrfFee(mutableList as List<BaseFee>)
        }

        override fun newArray(size: Int): Array<YearVrfFee?> {
            return arrayOfNulls(size)
        }
    }
}
