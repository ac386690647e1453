/*
 * Carries a driver sign report through Android Parcels as three nested Parcelable levels:
 * DriverSignEntity wraps one InfoEntity, which holds a list of Detail records. Writing flows
 * downward, with each level writing its own fields and handing the same parcel to the level below.
 * Reading mirrors this through the private parcel constructors that each CREATOR calls. Every
 * reader must take fields in exactly the order its writeToParcel writes them, because the parcel
 * stores no field names and one mismatch shifts every later read.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * Writes no fields of its own, so its parcel form is the same as its InfoEntity's.
 */
data class DriverSignEntity(val data: InfoEntity): BaseEntity(), Parcelable {

    private constructor(parcel: Parcel) : this(InfoEntity.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverSignEntity> {
        override fun createFromParcel(parcel: Parcel): DriverSignEntity {
            return DriverSignEntity(parcel)
        }

        override fun newArray(size: Int): Array<DriverSignEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class InfoEntity(
        val idNo: String = "",
        val duration: Int,
        val carPlates: String = "",
        val details: List<Detail>,
        val name: String = "",
        val mile: Int,
        val repair: Boolean
    ) : Parcelable{
        /**
         * Each readString()!! throws a NullPointerException if a null string was stored there.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            arrayListOf<Detail>().apply {
                // The count written first says how many Detail records follow; for example, a
                // count of 2 reads two full Detail blocks before name is read.
                repeat(parcel.readInt()) {
                    add(Detail.createFromParcel(parcel))
                }
            },
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt()!=0
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(idNo)
            parcel.writeInt(duration)
            parcel.writeString(carPlates)
            // The size goes before the elements so the reader knows where the list ends and name
            // begins.
            parcel.writeInt(details.size)
            details.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeString(name)
            parcel.writeInt(mile)
            // Booleans travel as an Int, 1 for true and 0 for false; the reader treats any
            // non-zero value as true.
            parcel.writeInt(if (repair)1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                return InfoEntity(parcel)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }

        data class Detail(
            val onTime: String = "",
            val idNo: String = "",
            val duration: Int,
            val carId: String = "",
            val offTime: String?,
            val name: String = "",
            val mile: Int,
            val offAddr: String?,
            val repair: Boolean = false,
            val onAddr: String = ""
        ) : Parcelable{
            /**
             * offTime and offAddr are read without !!, so a null written for either comes back as
             * null, while every other string must be non-null.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(onTime)
                parcel.writeString(idNo)
                parcel.writeInt(duration)
                parcel.writeString(carId)
                parcel.writeString(offTime)
                parcel.writeString(name)
                parcel.writeInt(mile)
                parcel.writeString(offAddr)
                parcel.writeInt(if (repair)1 else 0)
                parcel.writeString(onAddr)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(parcel)
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
