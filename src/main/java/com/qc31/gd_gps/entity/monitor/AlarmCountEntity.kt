/*
 * Carries a list of alarm summaries across Android Parcels. writeToParcel writes the list length
 * followed by each AlarmInfoEntity's four fields in place. The outer CREATOR reverses this by
 * reading the count and then calling the inner CREATOR once per item, so the writer and the reader
 * must keep the same field order.
 */
package com.qc31.gd_gps.entity.monitor

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

data class AlarmCountEntity(val list: List<AlarmInfoEntity>) : BaseEntity(), Parcelable {


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items to read. Items are written
        // inline rather than as separate Parcelables, with no per-item type marker.
        out.writeInt(list.size)
        list.forEach { it.writeToParcel(out, flags) }
    }


    data class AlarmInfoEntity(val iconLink: String = "", val alarmNum: Int = 0, val alarmName: String = "", val alarmType: String = "") : Parcelable, Comparable<AlarmInfoEntity> {
        /**
         * 数字大的在前  小的在后
         */
        override fun compareTo(other: AlarmInfoEntity): Int {
            // Sorts in descending order of alarmNum: with this=5 and other=3 the result is 3-5=-2,
            // so the entity with 5 comes first.
            return other.alarmNum - this.alarmNum
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(iconLink)
            out.writeInt(alarmNum)
            out.writeString(alarmName)
            out.writeString(alarmType)
        }


        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AlarmInfoEntity> {
                override fun newArray(size: Int): Array<AlarmInfoEntity?> {
                    return arrayOfNulls(size)

                }

                override fun createFromParcel(parcel: Parcel): AlarmInfoEntity {
                    // Reads the fields in the order writeToParcel wrote them: icon link, count,
                    // name, type.
                    return AlarmInfoEntity(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString())
                }


            }

        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlarmCountEntity> {
            override fun newArray(size: Int): Array<AlarmCountEntity?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): AlarmCountEntity {
                val temp = parcel.readInt()
                val list = ArrayList<AlarmInfoEntity>(temp)
                for (index in 0 until temp) {
                    list.add(AlarmInfoEntity.CREATOR.createFromParcel(parcel))
                }
                return AlarmCountEntity(list)

            }

        }
    }
}
