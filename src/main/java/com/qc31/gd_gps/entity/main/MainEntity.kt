/*
 * A titled group of menu items, each with an order number, icon and title ids, a target activity
 * class, link strings and a selection flag. Both classes write and read their Parcel by hand, so
 * each createFromParcel must read fields in exactly the order writeToParcel wrote them. MainEntity
 * writes its title id, a null marker for the list, then the count and each item inline.
 */
package com.qc31.gd_gps.entity.main

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity

data class MainEntity(var titleId: Int = -1, var itemList: ArrayList<ListEntity>? = null) : Parcelable {

    data class ListEntity(
        var orderNum: Int = 0,//顺序
        var imgId: Int = 0,//展示图标
        var titleId: Int = 0,//展示资源id
        var clazz: Class<out AppCompatActivity>,//点击事件跳转页面
        var key: String = "",//key
        var urlLink: String = "",//地址
        var title: String = "",//标题
        var sIconLink: String = "",//小图标
        var bIconLink: String = "",//大图标
        var isChoose: Boolean = false,
        ) : Comparable<ListEntity>, Parcelable {

        /**
         * Sorts by orderNum ascending: an item with 3 against one with 5 gives -2, so it comes
         * first.
         */
        override fun compareTo(other: ListEntity): Int {
            return this.orderNum - other.orderNum
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here must match the constructor arguments read back in
         * CREATOR.createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(orderNum)
            parcel.writeInt(imgId)
            parcel.writeInt(titleId)
            // A Class object is Serializable, so the target activity travels as a serialized
            // value.
            parcel.writeSerializable(clazz)
            parcel.writeString(key)
            parcel.writeString(urlLink)
            parcel.writeString(title)
            parcel.writeString(sIconLink)
            parcel.writeString(bIconLink)
            // Stored as 1 or 0 and read back as "not 0".
            parcel.writeInt(if (isChoose) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ListEntity> {
            override fun createFromParcel(parcel: Parcel): ListEntity {
                // Each string was written from a non-null field, so the !! reads rely on that
                // order being kept.
                return ListEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Class<out AppCompatActivity>,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ListEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(titleId)
        // Marker 0 means a null list; an empty list writes 1 and then size 0, so the two stay
        // distinct after reading.
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList!!.size)
            for (listEntity in itemList!!) {
                // Items carry no marker of their own, so the reader must call ListEntity.CREATOR
                // exactly size times.
                listEntity.writeToParcel(parcel, flags)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<MainEntity> {
        override fun createFromParcel(parcel: Parcel): MainEntity {
            val titleId = parcel.readInt()
            val itemList: ArrayList<ListEntity>? =  if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ListEntity>(size)
                for (i in 0 until size) {
                    list.add(ListEntity.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val entity = MainEntity(
                titleId,
                itemList
            )
            return entity
        }

        override fun newArray(size: Int): Array<MainEntity?> {
            return arrayOfNulls(size)
        }
    }

}
