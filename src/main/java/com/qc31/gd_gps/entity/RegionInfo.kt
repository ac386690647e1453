/*
 * Describes a region node with an optional radius and a checked flag, and holds its child regions
 * as a nested tree that is written into a Parcel recursively. writeToParcel and the parcel
 * constructor share one field order, and the nullable radius and children each get a 0/1 presence
 * flag first.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class RegionInfo(
        val id: String = "",
        val name: String = "",
        val pid: String = "",
        val shape: String? = "",
        val type: String = "",
        val radius: Int?,//圆型，形状，半径
        var isChecked: Boolean = false,
        var children: List<RegionInfo>? = null
) : Parcelable {
    /**
     * Children are rebuilt recursively through CREATOR, so each child's full block, including its
     * own children, is read before the next sibling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            // 标记为0时无子节点，否则先读数量再逐个读取
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<RegionInfo>(size).apply {
                    repeat(size) { add(CREATOR.createFromParcel(parcel)) }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pid)
        parcel.writeString(shape)
        parcel.writeString(type)
        if (radius == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(radius)
        }
        parcel.writeInt(if (isChecked) 1 else 0)
        // The local copy lets the mutable property be smart-cast to non-null for the size and the
        // loop below.
        val children = children
        // A null list writes only flag 0, while an empty list writes 1 and then size 0, so the two
        // read back as different values.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            for (info in children) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionInfo> {
        override fun createFromParcel(parcel: Parcel): RegionInfo {
            return RegionInfo(parcel)
        }

        override fun newArray(size: Int): Array<RegionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
