/*
 * Holds three lists of oil records (adds, details, leaks) and moves them through an Android
 * Parcel. writeToParcel writes each list as a count followed by its items, in the order adds,
 * details, leaks. The private constructor reads them back in exactly that order, so the two must
 * always change together. Nested AddLeak and Detail each write their fields in a fixed order that
 * their own Parcel constructors mirror.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class OilDetail(
    val adds: List<AddLeak>,
    val details: List<Detail>,
    val leaks: List<AddLeak>
) : Parcelable {


    // Each list is read as its size followed by that many items
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<AddLeak>(size).apply {
                // Items are built straight from the nested CREATOR with no per-item null marker,
                // matching the writer's direct writeToParcel call per item.
                repeat(size) { add(AddLeak.CREATOR.createFromParcel(parcel)) }
            }
        },

        parcel.readInt().let { size ->
            ArrayList<Detail>(size).apply {
                repeat(size) { add(Detail.CREATOR.createFromParcel(parcel)) }
            }
        },

        parcel.readInt().let { size ->
            ArrayList<AddLeak>(size).apply {
                repeat(size) { add(AddLeak.CREATOR.createFromParcel(parcel)) }
            }
        },
    )

    /**
     * The order here must match the constructor above: for example, an empty adds list writes 0,
     * and the reader then starts on details.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adds.size)
        for (item in adds) item.writeToParcel(parcel, flags)
        parcel.writeInt(details.size)
        for (item in details) item.writeToParcel(parcel, flags)
        parcel.writeInt(leaks.size)
        for (item in leaks) item.writeToParcel(parcel, flags)
    }

    /**
     * Zero means no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class AddLeak(
        val etime: String,
        val evalue: Float,
        val mile: Int,
        val stime: String,
        val svalue: Float,
        var value: Float
    ) :
        Parcelable {
        /**
         * Each readString()!! throws if a null string arrives; the writer only writes non-null
         * String fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(etime)
            parcel.writeFloat(evalue)
            parcel.writeInt(mile)
            parcel.writeString(stime)
            parcel.writeFloat(svalue)
            // The mutable value field is written from whatever it holds at write time.
            parcel.writeFloat(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<AddLeak> {
            override fun createFromParcel(parcel: Parcel): AddLeak {
                return AddLeak(parcel)
            }

            override fun newArray(size: Int): Array<AddLeak?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Detail(
        val acc: Boolean,
        val index: Int,
        val m: Float,
        val mile: Int,
        val s: Float,
        val time: String,
        val v: Float,
        val v0: Float
    ) :
        Parcelable {
        /**
         * The Boolean is stored as an Int: the writer puts 1 or 0, and any nonzero value reads
         * back as true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readFloat()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (acc) 1 else 0)
            parcel.writeInt(index)
            parcel.writeFloat(m)
            parcel.writeInt(mile)
            parcel.writeFloat(s)
            parcel.writeString(time)
            parcel.writeFloat(v)
            parcel.writeFloat(v0)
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

    companion object CREATOR : Parcelable.Creator<OilDetail> {
        override fun createFromParcel(parcel: Parcel): OilDetail {
            return OilDetail(parcel)
        }

        override fun newArray(size: Int): Array<OilDetail?> {
            return arrayOfNulls(size)
        }
    }
}
