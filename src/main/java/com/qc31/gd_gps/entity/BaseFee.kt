/*
 * Holds the shared fields of a fee record and writes and reads its five strings through a Parcel
 * in declaration order.
 */
package com.qc31.gd_gps.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
open class BaseFee(
        val id: String = "",
        val carId: String ="",
        val feeDate: String ="",
        val remark: String ="",
        val totalFee:String =""
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(carId)
        writeString(feeDate)
        writeString(remark)
        writeString(totalFee)
    }

    class Creator : Parcelable.Creator<BaseFee> {
        /**
         * Reads run in writeToParcel's order (id, carId, feeDate, remark, totalFee), and the
         * result is always a plain BaseFee, so only these five fields come back.
         */
        override fun createFromParcel(source: Parcel): BaseFee = BaseFee(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
        )

        override fun newArray(size: Int): Array<BaseFee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseFee> = Creator()
    }
}
