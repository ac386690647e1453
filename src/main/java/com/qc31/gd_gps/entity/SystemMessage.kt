/*
 * Holds one system message and copies it to and from a Parcel field by field. The Parcel
 * constructor reads values in exactly the order writeToParcel writes them, and isRead travels as
 * an int between the sixth and seventh strings.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class SystemMessage(
    var id: String = "",            //消息id
    var date: String = "",          //时间
    var title: String = "",         //标题内容
    var msg: String = "",           //消息内容
    var auser: String = "",         //创建人
    var files: String = "",         //附件信息
    var isRead: Boolean = false,    //是否已读
    var fileUrl: String = "",       //附件地址
) : Parcelable {
    /**
     * Each readString()!! assumes a non-null string, which the non-null properties ensure when
     * writing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(msg)
        parcel.writeString(auser)
        parcel.writeString(files)
        // true is written as 1 and false as 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(fileUrl)
    }


    companion object CREATOR : Parcelable.Creator<SystemMessage> {
        override fun createFromParcel(parcel: Parcel): SystemMessage {
            return SystemMessage(parcel)
        }

        override fun newArray(size: Int): Array<SystemMessage?> {
            return arrayOfNulls(size)
        }
    }
}
