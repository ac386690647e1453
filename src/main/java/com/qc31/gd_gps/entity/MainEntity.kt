/*
 * Carries a title id and an optional list of entries between Android components through Parcel.
 * writeToParcel writes the id, then a 0/1 presence flag, then the list size and each entry in
 * order. The private Parcel constructor reads the same sequence, so both sides must change
 * together. Each entry writes and reads its own fields through its writeToParcel and CREATOR, and
 * entries are ordered by orderNum.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class MainEntity(
    var titleId: Int = -1, var itemList: ArrayList<ListEntity>?=null
) : Parcelable{


    /**
     * A 0 flag restores a null list, which stays distinct from an empty one: flag 1 with size 0
     * gives an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // A size prefix followed by the items themselves
            val size = parcel.readInt()
            val list = ArrayList<ListEntity>(size)
            for (i in 0 until size) {
                // Each entry reads exactly the fields its writeToParcel wrote, which leaves the
                // parcel positioned at the next entry.
                list.add(ListEntity.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(titleId)
            if (itemList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemList!!.size)
                itemList!!.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }

    }

    override fun describeContents() = 0

    data class ListEntity(
        var orderNum: Int = 0, var imgId: Int = 0, var titleId: Int = 0,
        var key:String = "",var urlLink:String = "",var title:String = "",
        var sIconLink:String="", var bIconLink:String="",var isChoose:Boolean=false
    )  :Comparable<ListEntity>, Parcelable{

        /**
         * Reads fields in the order writeToParcel writes them. The string fields have non-null
         * types, so each !! read matches a non-null value that was written.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0) {
        }

        override fun compareTo(other: ListEntity): Int {
            // Lower orderNum sorts first: 2 against 5 gives -3.
            return this.orderNum - other.orderNum
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(orderNum)
            parcel.writeInt(imgId)
            parcel.writeInt(titleId)
            parcel.writeString(key)
            parcel.writeString(urlLink)
            parcel.writeString(title)
            parcel.writeString(sIconLink)
            parcel.writeString(bIconLink)
            // Stored as 1 or 0, and read back as true for any nonzero value.
            parcel.writeInt(if (isChoose) 1 else 0)
        }

        override fun describeContents(): Int {

            return 0
        }

        companion object CREATOR : Parcelable.Creator<ListEntity> {
            override fun createFromParcel(parcel: Parcel): ListEntity {
                return ListEntity(parcel)
            }

            override fun newArray(size: Int): Array<ListEntity?> {
                return arrayOfNulls(size)
            }
        }

    }


    companion object CREATOR : Parcelable.Creator<MainEntity> {
        override fun createFromParcel(parcel: Parcel): MainEntity {
            return MainEntity(parcel)
        }

        override fun newArray(size: Int): Array<MainEntity?> {
            return arrayOfNulls(size)
        }
    }

}
