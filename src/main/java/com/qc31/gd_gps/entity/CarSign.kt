/*
 * Holds a duration, a vehicle id, a list of SignDetail entries, a mileage value and a repair flag,
 * parcelled by hand. The list is written inline as its size followed by each detail's own fields.
 * Reading recreates each detail with the SignDetail creator, then reads the trailing fields.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class CarSign(
    val duration: Long,
    val carId: String = "",
    val details: List<SignDetail>,
    val mile: Int = 0,
    val repair: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(duration)
        dest.writeString(carId)
        // Size first, then each detail without a null marker
        dest.writeInt(details.size)
        for (detail in details) {
            detail.writeToParcel(dest, flags)
        }
        dest.writeInt(mile)
        // Parcel has no boolean writer here, so true is 1 and false is 0; reading treats any
        // non-zero value as true.
        dest.writeInt((if (repair) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<CarSign> {
        override fun createFromParcel(parcel: Parcel): CarSign {
            val duration = parcel.readLong()
            val carId = parcel.readString()!!
            val count = parcel.readInt()
            // Each SignDetail read must consume exactly what its writeToParcel wrote, or mile and
            // repair are read from the wrong offsets.
            val details = ArrayList<SignDetail>(count)
            for (i in 0 until count) {
                details.add(parcelableCreator<SignDetail>().createFromParcel(parcel))
            }
            return CarSign(
                duration,
                carId,
                details,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CarSign?> = arrayOfNulls(size)
    }
}
