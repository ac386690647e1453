/*
 * Carries a report payload between Android components through Parcel, nesting a summary that holds
 * an optional list of detail records. Each level writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order, so each writer and its reader must change together.
 * The outer object writes nothing of its own and hands the whole parcel to the summary. The
 * summary writes its numbers and strings, then a presence flag and count for the detail list, then
 * one last string.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

public data class AccStatEntity constructor(
    public val data: AccInfoEntity,
) : BaseEntity(), Parcelable {

    public override fun writeToParcel(`out`: Parcel, flags: Int) {
        // There is no header of its own, so createFromParcel can read the summary from the
        // parcel's current position.
        this.data.writeToParcel(`out`, flags)
    }

    public override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<AccStatEntity> = object : Parcelable.Creator<AccStatEntity> {
            // Mirrors writeToParcel by reading the summary directly with AccInfoEntity's CREATOR.
            public override fun createFromParcel(`in`: Parcel): AccStatEntity = AccStatEntity(
                AccInfoEntity.CREATOR.createFromParcel(`in`),
            )

            public override fun newArray(size: Int): Array<AccStatEntity?> = arrayOfNulls(size)
        }
    }

    public data class AccInfoEntity constructor(
        public val offtime: Int,
        public val time: String = "",
        public val carId: String = "",
        public val ontime: Int,
        public val details: List<Detail>?,
        public val onratio: String = "",
    ) : Parcelable {
        public override fun writeToParcel(`out`: Parcel, flags: Int) {
            // The write order must match createFromParcel exactly: offtime, time, carId, ontime,
            // details, onratio.
            `out`.writeInt(this.offtime)
            `out`.writeString(this.time)
            `out`.writeString(this.carId)
            `out`.writeInt(this.ontime)
            // 0 marks a null list; 1 is followed by the size and the items
            val __details = this.details
            if(__details == null) {
                `out`.writeInt(0)
            } else {
                `out`.writeInt(1)
                `out`.writeInt(__details.size)
                for(e in __details) {
                    e.writeToParcel(`out`, flags)
                }
            }

            // onratio comes after the list, so a reader must consume every detail record before it
            // reaches this string.
            `out`.writeString(this.onratio)
        }

        public override fun describeContents(): Int = 0

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<AccInfoEntity> = object : Parcelable.Creator<AccInfoEntity> {
                public override fun createFromParcel(`in`: Parcel): AccInfoEntity {
                    val offtime = `in`.readInt()
                    // The !! relies on writeToParcel, which only writes non-null strings because
                    // these properties are non-null String.
                    val time = `in`.readString()!!
                    val carId = `in`.readString()!!
                    val ontime = `in`.readInt()
                    // A flag of 0 restores null, so null stays distinct from an empty list; a flag
                    // of 1 with a size of 0 gives an empty ArrayList.
                    val details0 = if(`in`.readInt() == 0) {
                        null
                    } else {
                        val __size = `in`.readInt()
                        // The list is presized from the written count, and exactly that many
                        // records are read after it.
                        val __list = ArrayList<Detail>(__size)
                        for(i in 0 until __size) {
                            __list.add(Detail.CREATOR.createFromParcel(`in`))
                        }

                        __list
                    }

                    val onratio = `in`.readString()!!
                    return AccInfoEntity(
                        offtime, time, carId, ontime, details0, onratio,
                    )
                }

                public override fun newArray(size: Int): Array<AccInfoEntity?> = arrayOfNulls(size)
            }
        }

        public data class Detail constructor(
            public val saddr: String = "",
            public val duration: Int,
            public val time: String = "",
            public val carId: String = "",
            public val ison: Boolean,
            public val eaddr: String = "",
            public val stime: String = "",
            public val etime: String = "",
        ) : Parcelable {
            public override fun writeToParcel(`out`: Parcel, flags: Int) {
                `out`.writeString(this.saddr)
                `out`.writeInt(this.duration)
                `out`.writeString(this.time)
                `out`.writeString(this.carId)
                // Parcel has no boolean write here, so the flag is stored as 1 or 0, and the
                // reader treats any non-zero value as true.
                `out`.writeInt(if(this.ison) 1 else 0)
                `out`.writeString(this.eaddr)
                `out`.writeString(this.stime)
                `out`.writeString(this.etime)
            }

            public override fun describeContents(): Int = 0

            public companion object {
                @JvmField
                public val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
                    // The arguments are read in constructor order, which is also the order
                    // writeToParcel uses, so each positional read lines up with its field.
                    public override fun createFromParcel(`in`: Parcel): Detail = Detail(
                        `in`.readString()!!,
                        `in`.readInt(),
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                    )

                    public override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
                }
            }
        }
    }
}
