/*
 * Holds one history track result (a summary, overspeed segments, alarms, position points and
 * stops) and lets the whole result be passed between Android components as a Parcel. Each nested
 * record writes its string fields in declaration order, and its CREATOR reads them back by
 * position into the constructor, so the writes and the reads must stay in step. The outer class
 * writes the summary first, then each of the four lists as an element count followed by the
 * elements, and its CREATOR reads that same sequence back. Changing the order, or adding or
 * removing a field on only one side, shifts every later read in the parcel.
 */
package com.qc31.gd_gps.entity.monitor

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.qc31.baselibrary.base.BaseEntity

/**历史定位信息
 * @property overspeedData List<OverspeedDataEntity>     // 超速数据
 * @property alarmData List<AlarmDataEntity>     // 报警数据
 * @property countData CountDataEntity     // 统计数据
 * @property list List<ListEntity> // 定位集合
 * @property stopData List<StopDataEntity>  //停留信息
 * */
data class HistoryLineEntity(
    val countData: CountDataEntity,
    val overspeedData: List<OverspeedDataEntity>,
    val alarmData: List<AlarmDataEntity>,
    val list: List<ListEntity>,
    val stopData: List<StopDataEntity>
) : BaseEntity(), Parcelable {

    /**
     * Six summary values, all kept as text. The empty-string defaults apply only when a caller
     * leaves an argument out, never when rebuilding from a parcel.
     */
    data class CountDataEntity(
        val max_speed: String = "",      //最大速度,
        val avg_speed: String = "",      //平均速度,
        val gps_size: String = "",      //GPS个数,
        val move_long: String = "",      //行驶时长,
        val mile: String = "",     //行驶里程,
        val stop_long: String = ""       //停留时长
    ) : Parcelable {

        /**
         * Returns 0 because no record here holds file descriptors; the same holds for every
         * describeContents in this class.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the six strings in constructor order, because createFromParcel hands its reads to
         * the constructor by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.max_speed)
            parcel.writeString(this.avg_speed)
            parcel.writeString(this.gps_size)
            parcel.writeString(this.move_long)
            parcel.writeString(this.mile)
            parcel.writeString(this.stop_long)
        }

        /**
         * A companion named CREATOR becomes a static field called CREATOR on the class, which is
         * the field Android looks up when it unparcels this type.
         */
        companion object CREATOR : Parcelable.Creator<CountDataEntity> {
            /**
             * Each readString fills the next constructor parameter, so the first string read
             * becomes max_speed and the sixth becomes stop_long.
             */
            override fun createFromParcel(parcel: Parcel): CountDataEntity {
                return CountDataEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /**
             * Gives the framework a typed, null-filled array of the requested length to fill when
             * it unparcels arrays of this type.
             */
            override fun newArray(size: Int): Array<CountDataEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * One overspeed segment. Gson maps the JSON key "long" into longX. endAddr is the only
     * nullable field, and writeString and readString carry a null value through the parcel
     * unchanged.
     */
    data class OverspeedDataEntity(
        val startAddr: String = "",
        val lng: String = "",
        val endTime: String = "",
        @SerializedName("long")
        val longX: String = "",
        val endAddr: String? = "",
        val blng: String = "",
        val glat: String = "",
        val startTime: String = "",
        val blat: String = "",
        val glng: String = "",
        val maxSpeed: String = "",
        val mile: String = "",
        val lat: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes thirteen strings in declaration order. endAddr is fifth here and must stay fifth
         * in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.startAddr)
            parcel.writeString(this.lng)
            parcel.writeString(this.endTime)
            parcel.writeString(this.longX)
            parcel.writeString(this.endAddr)
            parcel.writeString(this.blng)
            parcel.writeString(this.glat)
            parcel.writeString(this.startTime)
            parcel.writeString(this.blat)
            parcel.writeString(this.glng)
            parcel.writeString(this.maxSpeed)
            parcel.writeString(this.mile)
            parcel.writeString(this.lat)
        }

        companion object CREATOR : Parcelable.Creator<OverspeedDataEntity> {
            /**
             * Performs thirteen reads by position that mirror writeToParcel. Any new field needs
             * one write and one read at the same index.
             */
            override fun createFromParcel(parcel: Parcel): OverspeedDataEntity {
                return OverspeedDataEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OverspeedDataEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * One alarm record. solveTime is nullable and has no default, so every direct constructor call
     * must pass it explicitly. Gson maps the JSON key "long" into longX.
     */
    data class AlarmDataEntity(
        val glat: String = "",
        val startTime: String = "",
        val blat: String = "",
        val glng: String = "",
        val speed: String = "",
        val solveTime: String?,
        val lng: String = "",
        val addr: String = "",
        @SerializedName("long")
        val longX: String = "",
        val alarmType: String = "",
        val lat: String = "",
        val blng: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes twelve strings in declaration order, with solveTime sixth here and sixth in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.glat)
            parcel.writeString(this.startTime)
            parcel.writeString(this.blat)
            parcel.writeString(this.glng)
            parcel.writeString(this.speed)
            parcel.writeString(this.solveTime)
            parcel.writeString(this.lng)
            parcel.writeString(this.addr)
            parcel.writeString(this.longX)
            parcel.writeString(this.alarmType)
            parcel.writeString(this.lat)
            parcel.writeString(this.blng)
        }

        companion object CREATOR : Parcelable.Creator<AlarmDataEntity> {
            /**
             * Performs twelve reads by position. The sixth read becomes solveTime, and it is null
             * if a null was written.
             */
            override fun createFromParcel(parcel: Parcel): AlarmDataEntity {
                return AlarmDataEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AlarmDataEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * One recorded position point. speed defaults to "0", while every other field defaults to an
     * empty string.
     */
    data class ListEntity(
        val speed: String = "0",     //速度
        val drct: String = "",    //方向
        val addr: String = "",    //地址
        val lng: String = "",    //高德 经度
        val blng: String = "",    //百度 经度
        val glat: String = "",    //谷歌 纬度
        val sgn: String = "",    //信号
        val time: String = "",    //时间
        val blat: String = "",    //百度 纬度
        val glng: String = "",    //谷歌 经度
        val mile: String = "",    //里程
        val drctCn: String = "",    //方向
        val satl: String = "",    //可用卫星个数
        val lat: String = ""  //高德 纬度
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes fourteen strings whose order matches the ListEntity constructor exactly.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.speed)
            parcel.writeString(this.drct)
            parcel.writeString(this.addr)
            parcel.writeString(this.lng)
            parcel.writeString(this.blng)
            parcel.writeString(this.glat)
            parcel.writeString(this.sgn)
            parcel.writeString(this.time)
            parcel.writeString(this.blat)
            parcel.writeString(this.glng)
            parcel.writeString(this.mile)
            parcel.writeString(this.drctCn)
            parcel.writeString(this.satl)
            parcel.writeString(this.lat)
        }

        companion object CREATOR : Parcelable.Creator<ListEntity> {
            /**
             * Performs fourteen reads by position. The first becomes speed and the last becomes
             * lat.
             */
            override fun createFromParcel(parcel: Parcel): ListEntity {
                return ListEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ListEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * One stop record. Gson maps the JSON key "long" into longX.
     */
    data class StopDataEntity(
        val glat: String = "",
        val startTime: String = "",
        val blat: String = "",
        val dmile: String = "",
        val glng: String = "",
        val mile: String = "",
        val lng: String = "",
        @SerializedName("long")
        val longX: String = "",
        val add: String = "",
        val endTime: String = "",
        val lat: String = "",
        val blng: String = ""
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes twelve strings in declaration order. The reader assigns them back by the same
         * positions.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.glat)
            parcel.writeString(this.startTime)
            parcel.writeString(this.blat)
            parcel.writeString(this.dmile)
            parcel.writeString(this.glng)
            parcel.writeString(this.mile)
            parcel.writeString(this.lng)
            parcel.writeString(this.longX)
            parcel.writeString(this.add)
            parcel.writeString(this.endTime)
            parcel.writeString(this.lat)
            parcel.writeString(this.blng)
        }

        companion object CREATOR : Parcelable.Creator<StopDataEntity> {
            /**
             * Performs twelve reads by position, so add is rebuilt from the ninth string and blng
             * from the last.
             */
            override fun createFromParcel(parcel: Parcel): StopDataEntity {
                return StopDataEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StopDataEntity?> {
                return arrayOfNulls(size)
            }
        }


    }

    /**
     * Returns 0 because the nested records write only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is the summary's six strings, then a count and records for overspeed, alarms,
     * points and stops, in that order. For example, with 2 overspeed, 0 alarms, 3 points and 1
     * stop, the parcel holds 6 strings, int 2, 26 strings, int 0, int 3, 42 strings, int 1, then
     * 12 strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The summary is written inline through its own writeToParcel, with no null flag or class
        // name. The reader therefore decodes it first without any check, which works because
        // countData is non-null by type.
        this.countData.writeToParcel(parcel, flags)
        // The count prefix tells the reader how many records follow. An empty list writes only 0
        // and no records.
        parcel.writeInt(this.overspeedData.size)
        this.overspeedData.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.alarmData.size)
        this.alarmData.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.list.size)
        this.list.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(this.stopData.size)
        this.stopData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HistoryLineEntity> {
        /**
         * Reads in exactly the order writeToParcel wrote: summary, then count and records for
         * overspeed, alarms, points and stops.
         */
        override fun createFromParcel(parcel: Parcel): HistoryLineEntity {
            val countData = CountDataEntity.createFromParcel(parcel)
            val overspeedDataSize = parcel.readInt()
            // The count serves as an initial capacity. A count of 0 gives an empty list, and a
            // negative count would make the ArrayList constructor throw; writeToParcel never
            // writes a negative count.
            val overspeedData = ArrayList<OverspeedDataEntity>(overspeedDataSize)
            // Runs zero times when the count is 0, so the next readInt lands on the following
            // list's count.
            repeat(overspeedDataSize) {
                overspeedData.add(OverspeedDataEntity.createFromParcel(parcel))
            }
            val alarmDataSize = parcel.readInt()
            val alarmData = ArrayList<AlarmDataEntity>(alarmDataSize)
            repeat(alarmDataSize) {
                alarmData.add(AlarmDataEntity.createFromParcel(parcel))
            }
            val listSize = parcel.readInt()
            val list = ArrayList<ListEntity>(listSize)
            repeat(listSize) {
                list.add(ListEntity.createFromParcel(parcel))
            }
            val stopDataSize = parcel.readInt()
            val stopData = ArrayList<StopDataEntity>(stopDataSize)
            repeat(stopDataSize) {
                stopData.add(StopDataEntity.createFromParcel(parcel))
            }
            // The four ArrayLists are passed in as the List properties, in constructor order.
            return HistoryLineEntity(
                countData,
                overspeedData,
                alarmData,
                list,
                stopData
            )
        }

        /**
         * Supplies a typed, null-filled array of the given length for the framework to fill when
         * it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<HistoryLineEntity?> {
            return arrayOfNulls(size)
        }
    }


}
