/*
 * Carries a stop-statistics result across Android Parcels as a three-level tree: StopStats holds
 * StopInfo groups, and each group holds StopDetail records. Each level's writeToParcel writes its
 * fields in a fixed order, and its Parcel constructor reads them back in that same order. Each
 * nullable list is written as a presence flag (0 for null, 1 otherwise), then a count, then each
 * child inline through the child's own writeToParcel. Children are read back through the child
 * CREATOR. Both sides must stay in lockstep, because moving one field on only one side shifts
 * every later read.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 长时间停车统计结果实体类
 */
data class StopStats(
    val total: String = "", //车辆总数
    val list: List<StopInfo>?,
    val long: String = "", //长时间停车车辆总数
) : Parcelable {
    /**
     * Reads in writeToParcel's order: total, the flag, then the count and StopInfo records only if
     * the flag is nonzero, then long. For example, flag 1 and count 2 give a two-element list,
     * while flag 0 gives null and no count is read.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null
        else parcel.readInt().let { size ->
            ArrayList<StopInfo>(size).apply {
                repeat(size) { add(StopInfo.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!
    ) {
    }

    /**
     * One group: its StopDetail list uses the same flag-then-count layout as the outer list.
     */
    data class StopInfo(
        val total: Int, //车组下车辆总数
        val name: String = "", //车组名称
        val list: ArrayList<StopDetail>?,
    ) : Parcelable {
        /**
         * Mirrors StopInfo.writeToParcel: total as an int, then name, then the flag, then the
         * count and details if present.
         */
        internal constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null
            else parcel.readInt().let { size ->
                ArrayList<StopDetail>(size).apply {
                    repeat(size) { add(StopDetail.CREATOR.createFromParcel(parcel)) }
                }
            })

        /**
         * Leaf record of four strings with no nested data.
         */
        data class StopDetail(
            val stime: String = "", //停车开始时间
            val etime: String = "", //停车结束时间
            val addr: String = "", //停车位置
            val long: String = "", //停车时长
        ) : Parcelable {
            // The !! relies on each string having been written non-null, which the non-null
            // properties ensure.
            internal constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(stime)
                    writeString(etime)
                    writeString(addr)
                    writeString(long)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            // The parent constructors call this directly to read each element inline from the
            // shared parcel.
            companion object CREATOR : Parcelable.Creator<StopDetail> {
                override fun createFromParcel(parcel: Parcel): StopDetail {
                    return StopDetail(parcel)
                }

                override fun newArray(size: Int): Array<StopDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(total)
                writeString(name)
                // Writing 0 tells the reader to skip the count. An empty non-null list writes 1
                // then 0 and reads back as an empty list, not null.
                if (list == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(list!!.size)
                    list?.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<StopInfo> {
            override fun createFromParcel(parcel: Parcel): StopInfo {
                return StopInfo(parcel)
            }

            override fun newArray(size: Int): Array<StopInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(total)
            // Same flag layout at the top level. long is written after the last child, so the
            // reader reaches it only after consuming all children.
            if (list == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(list!!.size)
                list.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(long)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StopStats> {
        override fun createFromParcel(parcel: Parcel): StopStats {
            return StopStats(parcel)
        }

        override fun newArray(size: Int): Array<StopStats?> {
            return arrayOfNulls(size)
        }
    }
}
