/*
 * Holds the arrears reminder data as two lists of Expire records, one for expired items and one
 * for items about to expire, and lets them pass through Android Parcels. ArrearsEntity writes only
 * its nested Entity. Entity writes each list as a count followed by that many Expire records. Each
 * Expire is written as eleven strings in a fixed field order. Reading replays exactly the same
 * sequence, so the write and read orders must stay in step.
 */
package com.qc31.gd_gps.entity.main

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * 描述：欠费提醒
 */
data class ArrearsEntity(val entity: Entity) : BaseEntity(), Parcelable {
    /**
     * The outer object carries no data of its own, so reading it means reading one Entity from the
     * current parcel position.
     */
    constructor(parcel: Parcel) : this(
        Entity.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        entity.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ArrearsEntity> {
        override fun createFromParcel(parcel: Parcel): ArrearsEntity {
            return ArrearsEntity(parcel)
        }

        override fun newArray(size: Int): Array<ArrearsEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class Entity(
        val expire: MutableList<Expire> = mutableListOf(),
        val willExpire: MutableList<Expire> = mutableListOf()
    ) : Parcelable {
        data class Expire(
            val atime: String = "",
            val auser: String = "",
            val carId: String = "",         // id
            val des: String = "",           // 描述
            val endDay: String = "",        // 过期时间
            val id: String = "",            // id
            val money: String = "",         // 金额
            val name: String = "",          // 资费名称
            val plate: String = "",         // 车牌
            val result: String = "",
            val startDay: String = "",
        ) : Parcelable {
            /**
             * Reads the strings in the order writeToParcel writes them, from atime through
             * startDay. The !! throws if the parcel holds a null string at any position.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            /**
             * This order must match the reading constructor field for field. Reordering or adding
             * a field on only one side shifts every later value.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(atime)
                parcel.writeString(auser)
                parcel.writeString(carId)
                parcel.writeString(des)
                parcel.writeString(endDay)
                parcel.writeString(id)
                parcel.writeString(money)
                parcel.writeString(name)
                parcel.writeString(plate)
                parcel.writeString(result)
                parcel.writeString(startDay)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Expire> {
                override fun createFromParcel(parcel: Parcel): Expire {
                    return Expire(parcel)
                }

                override fun newArray(size: Int): Array<Expire?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Starts from empty lists through this() and then appends to them. A count of 0 leaves
         * that list empty. For example, counts 2 and 1 read three Expire records in total.
         */
        constructor(parcel: Parcel) : this() {
            // 每个列表先读数量，再逐个读取
            repeat(parcel.readInt()) { expire.add(Expire.CREATOR.createFromParcel(parcel)) }
            repeat(parcel.readInt()) { willExpire.add(Expire.CREATOR.createFromParcel(parcel)) }
        }

        /**
         * Each size goes in before its items so the reading constructor knows how many records to
         * consume. The expire list must come before willExpire on both sides.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // 处理 expire
            parcel.writeInt(expire.size)
            expire.forEach { it.writeToParcel(parcel, flags) }

            // 处理 willExpire
            parcel.writeInt(willExpire.size)
            willExpire.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Entity> {
            override fun createFromParcel(parcel: Parcel): Entity {
                return Entity(parcel)
            }

            override fun newArray(size: Int): Array<Entity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
