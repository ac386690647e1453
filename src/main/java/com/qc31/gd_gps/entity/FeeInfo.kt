/*
 * Holds one set of fee, mileage and oil figures keyed by carId and dateSplit, and carries it
 * between Android components as a Parcel. writeToParcel writes the thirteen constructor values in
 * declaration order, and CREATOR.createFromParcel reads them back positionally in that same order.
 * A Parcel stores no field names, so adding, removing or reordering a property means changing both
 * methods together.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class FeeInfo(
    val addOilCapacity: Double,
    val addOilFee: Double,
    val carId: String,
    val chargeFee: Double,
    val dateSplit: String,
    val insureFee: Double,
    val mile: Double,
    val mileOil: Double,
    val otherFee: Double,
    val repairFee: Double,
    val totalFee: Double,
    val trafficFee: Double,
    val yearAdtFee: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.addOilCapacity)
        parcel.writeDouble(this.addOilFee)
        // carId and dateSplit are the only strings, and the constructor types keep them non-null,
        // which the !! reads in createFromParcel depend on.
        parcel.writeString(this.carId)
        parcel.writeDouble(this.chargeFee)
        parcel.writeString(this.dateSplit)
        parcel.writeDouble(this.insureFee)
        parcel.writeDouble(this.mile)
        parcel.writeDouble(this.mileOil)
        parcel.writeDouble(this.otherFee)
        parcel.writeDouble(this.repairFee)
        parcel.writeDouble(this.totalFee)
        parcel.writeDouble(this.trafficFee)
        parcel.writeDouble(this.yearAdtFee)
    }

    companion object CREATOR : Parcelable.Creator<FeeInfo> {
        /**
         * Arguments are matched by position, not name: the third read fills carId and the fifth
         * fills dateSplit, so one misplaced read shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): FeeInfo {
            return FeeInfo(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        /**
         * Returns an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<FeeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
