/*
 * Wraps a list of FeeInfo so the whole list can travel as one Parcel: a size prefix followed by
 * each FeeInfo written in order.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class Fees(val fees: ArrayList<FeeInfo>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // This count tells createFromParcel how many FeeInfo records follow.
        parcel.writeInt(this.fees.size)
        for (next in this.fees) {
            next.writeToParcel(parcel, i)
        }
    }

    companion object CREATOR : Parcelable.Creator<Fees> {
        override fun createFromParcel(parcel: Parcel): Fees {
            // For example, a size of 2 reads two FeeInfo blocks in a row, and a size of 0 gives an
            // empty list.
            val size = parcel.readInt(); return Fees(fees = ArrayList<FeeInfo>(size).also {
                for (index in 0 until size) {
                    it.add(FeeInfo.CREATOR.createFromParcel(parcel))
                }
            })
        }

        override fun newArray(size: Int): Array<Fees?> {
            return arrayOfNulls(size)
        }

    }
}
