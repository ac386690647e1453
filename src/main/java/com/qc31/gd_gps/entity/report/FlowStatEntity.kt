/*
 * Holds a traffic summary, a list of per-day entries plus two overall counts, and carries it
 * between Android components through a Parcel. Both classes follow one rule: the Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The outer order is
 * list size, each entry, total, long. Each entry's order is day, then seven longs.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

data class FlowStatEntity(
    //每天流量信息列表
    val data: List<InfoEntity>,
    //总流量
    var total:Long,
    //累计流量
    var long:Long
):BaseEntity(), Parcelable{

    // List is stored as its size followed by each entry's own fields
    constructor(source: Parcel) : this(
        List(source.readInt()) { InfoEntity.CREATOR.createFromParcel(source) },
        source.readLong(),
        source.readLong()
    )

    /**
     * Returning 0 tells the framework the parcel holds no special objects such as file
     * descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The size goes first so the Parcel constructor's List(size) knows how many entries to
        // read before it reaches total and long.
        writeInt(data.size)
        data.forEach { it.writeToParcel(dest, flags) }
        writeLong(total)
        writeLong(long)
    }

    data class InfoEntity(
        val day:String="",
        //累计流量
        val longs:Long,
        //总流量
        val total:Long,
        //gps流量
        val gps:Long,
        //图片流量
        val pic:Long,
        //视频流量
        val video:Long,
        //adas流量
        val adas:Long,
        //其它流量
        val other:Long
    ):Parcelable{

        /**
         * Reads in the same order writeToParcel writes. The !! holds because day is a non-null
         * String and is always written.
         */
        constructor(source: Parcel) : this(
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readLong()
        )

        override fun describeContents() = 0

        /**
         * Changing this order, or adding a field here only, shifts every later read and corrupts
         * both this entry and the outer object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(day)
            writeLong(longs)
            writeLong(total)
            writeLong(gps)
            writeLong(pic)
            writeLong(video)
            writeLong(adas)
            writeLong(other)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InfoEntity> = object : Parcelable.Creator<InfoEntity> {
                override fun createFromParcel(source: Parcel): InfoEntity = InfoEntity(source)
                override fun newArray(size: Int): Array<InfoEntity?> = arrayOfNulls(size)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlowStatEntity> = object : Parcelable.Creator<FlowStatEntity> {
            override fun createFromParcel(source: Parcel): FlowStatEntity = FlowStatEntity(source)
            override fun newArray(size: Int): Array<FlowStatEntity?> = arrayOfNulls(size)
        }
    }
}
