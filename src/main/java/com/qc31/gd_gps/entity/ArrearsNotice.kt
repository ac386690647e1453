/*
 * Bundles two lists of Expire items and flattens them into a Parcel, expire first and then
 * willExpire, each as a count followed by its items, which Creator reads back in that same order.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ArrearsNotice(
        val expire: MutableList<Expire> = mutableListOf(),
        val willExpire: MutableList<Expire> = mutableListOf()
): Parcelable{

    override fun describeContents() = 0

    // Each list is written as its size followed by its items
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Items go through their own writeToParcel with no class marker, so the reader must treat
        // every element as an Expire.
        writeInt(expire.size)
        for (item in expire) {
            item.writeToParcel(dest, flags)
        }
        writeInt(willExpire.size)
        for (item in willExpire) {
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ArrearsNotice> {
        override fun createFromParcel(source: Parcel): ArrearsNotice {
            val expireSize = source.readInt()
            // For sizes 2 then 1, this reads an int 2, two Expire items, an int 1, then one item;
            // the size also presets each ArrayList's capacity.
            val expire = ArrayList<Expire>(expireSize)
            for (index in 0 until expireSize) {
                expire.add(parcelableCreator<Expire>().createFromParcel(source))
            }
            val willExpireSize = source.readInt()
            val willExpire = ArrayList<Expire>(willExpireSize)
            for (index in 0 until willExpireSize) {
                willExpire.add(parcelableCreator<Expire>().createFromParcel(source))
            }
            return ArrearsNotice(expire, willExpire)
        }

        override fun newArray(size: Int): Array<ArrearsNotice?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArrearsNotice> = Creator()
    }
}
