/*
 * Bundles a list of FlowInfo with overall total and long values. The list is written as a count
 * plus entries, followed by the two longs.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class FlowStats(val flows: List<FlowInfo>, var total: Long, var long: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(this.flows.size)
        for (next in this.flows) {
            next.writeToParcel(parcel, i)
        }
        // These two longs come after the list, so a reader must consume every FlowInfo before
        // reading them.
        parcel.writeLong(this.total)
        parcel.writeLong(this.long)
    }

    companion object CREATOR : Parcelable.Creator<FlowStats> {
        override fun createFromParcel(parcel: Parcel): FlowStats {
            // Named arguments are evaluated in the order written, so the list is filled before
            // total and long are read.
            val size = parcel.readInt(); return FlowStats(flows = ArrayList<FlowInfo>(size).also { list ->
                repeat(size) {
                    list.add(FlowInfo.CREATOR.createFromParcel(parcel))
                }
            }, total = parcel.readLong(), long = parcel.readLong())
        }

        override fun newArray(size: Int): Array<FlowStats?> {
            return arrayOfNulls(size)
        }

    }
}
