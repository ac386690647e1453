/*
 * Carries a stop-car report through an Android Parcel as three nested levels: the report, its
 * InfoEntity groups, and each group's Detail rows. At every level, createFromParcel must read
 * fields in exactly the order writeToParcel wrote them. Nested lists are written as a 0/1 null
 * marker, then a count, then each child written inline. The outer creator hands each child to
 * InfoEntity.CREATOR, which in turn hands off to Detail.CREATOR, so the whole parcel is read front
 * to back in one pass.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

/**
 * The two strings sit on either side of the list in the parcel, so reordering them also means
 * changing createFromParcel to match.
 */
data class StopCarEntity(
        val total: String = "",
        val list: List<InfoEntity>?,
        val long: String = ""
) : BaseEntity(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total)
        // null marker, then size and items
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size is written only when the marker is 1, and the reader looks for it only
            // after a non-zero marker. An empty list therefore writes 1 then 0 and comes back as
            // an empty list, not null.
            parcel.writeInt(list.size)
            for (entity in list) {
                entity.writeToParcel(parcel, flags)
            }
        }
        // This is written after every nested item, so the reader reaches it only once the whole
        // list has been consumed.
        parcel.writeString(long)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class InfoEntity(
            val total: Int,
            val name: String = "",
            val list: ArrayList<Detail>?
    ) : Parcelable {

        /**
         * Same layout as the outer report, with the Int total first, then the name, then the
         * marker-prefixed Detail list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(total)
            parcel.writeString(name)
            // null marker, then size and items
            if (list == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                for (detail in list) {
                    detail.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                val total = parcel.readInt()
                val name = parcel.readString()!!
                // Marker 0 means null; any other value means a count follows, then that many
                // Details.
                val list = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val details = ArrayList<Detail>(size)
                    for (i in 0 until size) {
                        details.add(Detail.CREATOR.createFromParcel(parcel))
                    }
                    details
                }
                return InfoEntity(total, name, list)
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }

        data class Detail(
                val stime: String = "",
                val etime: String = "",
                val addr: String = "",
                val long: String = ""
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(stime)
                parcel.writeString(etime)
                parcel.writeString(addr)
                parcel.writeString(long)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    // Arguments are evaluated left to right, so the four reads line up with the
                    // four writes in order; !! throws if a null string is read.
                    return Detail(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StopCarEntity> {
        override fun createFromParcel(parcel: Parcel): StopCarEntity {
            val total = parcel.readString()!!
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val infos = ArrayList<InfoEntity>(size)
                for (i in 0 until size) {
                    infos.add(InfoEntity.CREATOR.createFromParcel(parcel))
                }
                infos
            }
            val long = parcel.readString()!!
            return StopCarEntity(total, list, long)
        }

        override fun newArray(size: Int): Array<StopCarEntity?> {
            return arrayOfNulls(size)
        }
    }
}
