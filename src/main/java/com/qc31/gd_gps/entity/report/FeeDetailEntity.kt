/*
 * Carries a response code and a list of fee records across Android Parcel boundaries. The outer
 * writer puts rspCode first, then the fee count, then each Fee's fields in sequence. CREATOR reads
 * back in that same order and uses the count to know how many Fee records follow. A Parcel stores
 * no field names, so each writer and its reader must agree exactly on order and types.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

data class FeeDetailEntity(val rspCode: String = "", val fees: List<Fee>) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(rspCode)
            writeInt(fees.size)
            // Each Fee is written inline without a class marker, so the reader must call
            // Fee.CREATOR directly rather than a generic Parcelable read.
            fees.forEach { it.writeToParcel(out, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeeDetailEntity> {
            override fun createFromParcel(parcel: Parcel): FeeDetailEntity {
                // The `!!` throws if the parcel holds null here; rspCode is non-null in Kotlin, so
                // a parcel written by this class always holds a string.
                val rspCode = parcel.readString()!!
                val feeCount = parcel.readInt()
                val fees: MutableList<Fee> = ArrayList(feeCount)
                for (i in 0 until feeCount) {
                    // Reads consume the parcel sequentially: with a count of 2, each of the two
                    // calls consumes ten floats and two strings.
                    fees.add(Fee.CREATOR.createFromParcel(parcel))
                }
                return FeeDetailEntity(rspCode, fees)
            }

            override fun newArray(size: Int): Array<FeeDetailEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Fee(
            val insureFee: Float,
            val addOilCapacity: Float,
            val carId: String = "",
            val totalFee: Float,
            val mileOil: Float,
            val trafficFee: Float,
            val mile: Float,
            val dateSplit: String = "",
            val addOilFee: Float,
            val otherFee: Float,
            val repairFee: Float,
            val yearAdtFee: Float
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                // The twelve values are written in constructor order; carId and dateSplit are the
                // only strings.
                writeFloat(insureFee)
                writeFloat(addOilCapacity)
                writeString(carId)
                writeFloat(totalFee)
                writeFloat(mileOil)
                writeFloat(trafficFee)
                writeFloat(mile)
                writeString(dateSplit)
                writeFloat(addOilFee)
                writeFloat(otherFee)
                writeFloat(repairFee)
                writeFloat(yearAdtFee)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Fee> {
                override fun createFromParcel(parcel: Parcel): Fee {
                    return with(parcel) {
                        // Arguments are positional and must match the write order above, because
                        // swapping two float reads would not fail but would put values in the
                        // wrong fields.
                        Fee(
                                readFloat(),
                                readFloat(),
                                readString()!!,
                                readFloat(),
                                readFloat(),
                                readFloat(),
                                readFloat(),
                                readString()!!,
                                readFloat(),
                                readFloat(),
                                readFloat(),
                                readFloat()
                        )
                    }
                }

                override fun newArray(size: Int): Array<Fee?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
