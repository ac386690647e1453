/*
 * Carries a list of message items between Android components through a Parcel. Writing puts the
 * item count first and then each item's fields, and CREATOR reads them back in the same order.
 * ListBean's write and read methods must list the fields in matching order, because the parcel
 * holds no field names or item markers.
 */
package com.qc31.gd_gps.entity.main

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class MessageEntity(val list: MutableList<ListBean> = mutableListOf()) : BaseEntity(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With an empty list this writes 0, and reading it back gives an empty list.
        parcel.writeInt(list.size)
        list.forEach {
            // Each item writes straight into the same parcel, so the outer read depends on each
            // item consuming exactly its eight values.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageEntity> {
            override fun createFromParcel(parcel: Parcel): MessageEntity {
                return MessageEntity(
                    mutableListOf<ListBean>().apply {
                        // item count first, then each item in order
                        for (i in 0 until parcel.readInt()) {
                            // Calls the nested companion directly, because ListBean's companion
                            // object is itself the CREATOR.
                            add(ListBean.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MessageEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ListBean(
        var id: String = "",
        var date: String = "",
        var title: String = "",
        var msg: String = "",
        var auser: String = "",
        var files: String = "",
        var isRead: Boolean = false,
        var fileUrl: String = ""
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(date)
            parcel.writeString(title)
            parcel.writeString(msg)
            parcel.writeString(auser)
            parcel.writeString(files)
            // Stored as an int and read back as `!= 0`, so true becomes 1 and comes back as true.
            parcel.writeInt(if (isRead) 1 else 0)
            // fileUrl comes after the flag here and in createFromParcel, so a new field must be
            // added at the same position in both.
            parcel.writeString(fileUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ListBean> {
            override fun createFromParcel(parcel: Parcel): ListBean {
                return ListBean(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ListBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
