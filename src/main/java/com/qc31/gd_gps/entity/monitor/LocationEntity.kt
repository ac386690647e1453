/*
 * Moves a list of vehicle records across Android Parcel boundaries with hand-written Parcelable
 * code. LocationEntity writes the record count and hands each record to ListBean, which writes its
 * strings and nested name/value lists in a fixed order. Each CREATOR reads the same values back in
 * the same order and rebuilds the objects. The parcel stores no field names, so a field added or
 * moved on one side must change in both writeToParcel and the matching createFromParcel.
 */
package com.qc31.gd_gps.entity.monitor

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * 设备信息
 */
data class LocationEntity(val list: List<ListBean>) : Parcelable, BaseEntity() {
    /**
     * Returns 0 because no file descriptors are written into the parcel; the same holds for every
     * describeContents here.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the record count first so createFromParcel knows how many ListBean records follow; an
     * empty list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.list.size)
        // Each record is written inline through ListBean.writeToParcel rather than
        // writeParcelable, so no class name is stored and the reader must call ListBean.CREATOR
        // directly.
        for (listBean in this.list) {
            listBean.writeToParcel(dest, flags)
        }
    }

    /**
     * One vehicle record, with almost every value kept as a String defaulting to "". sgnStts and
     * reminds have no default and must always be passed, while videoAlarmTypes and st1..st5
     * default to empty lists.
     */
    data class ListBean(
            val teamName: String = "",
            val carId: String = "",//车辆编号
            val runStopTime: String = "",
            val bigIcon: String = "",
            val state: String = "",
            val lng: String = "",
            val addr: String = "",
            val alarms: String? = "",
            val uploadFlag: String = "",
            val teamId: String = "",
            val carPlate: String = "",
            val oil: String = "",
            val carType: String = "",
            val accTime: String = "",
            val time: String = "",
            val glng: String = "",
            val runStopTimeSecond: String = "",
            val drvName: String = "",
            val carName: String = "",
            val mile: String = "",
            val sgnStts: List<SgnStt>,//信号状态
            val drctCn: String = "",
            val drvPhone: String = "",
            val lat: String = "",
            val simCard: String = "",
            val plateColor: String = "",
            val icon: String = "",
            val iconLink: String = "",
            val photoIcon: String = "",
            val speed: String = "",
            val drct: String = "",
            val tmnNo: String = "",
            val tmnKey: String? = "",
            val moni4: String? = "",
            val moni3: String? = "",
            val moni2: String? = "",
            val moni1: String? = "",
            val blng: String = "",
            val expTime: String = "",
            val glat: String = "",
            val sgn: String = "",
            val reminds: List<Remind>,
            val stateCn: String = "",
            val exts: String = "",
            val blat: String = "",
            val bigIconLink: String = "",
            val expState: String = "",
            val satl: String = "",//卫星个数
            val videos: String = "",
            val preMile: String = "",
            val videoAlarmTypes:  List<String>? = emptyList(),
            val tmnExpirTime: String? = "",
            val st1: List<St1> = emptyList(),
            val st2: List<St1> = emptyList(),
            val st3: List<St1> = emptyList(),
            val st4: List<St1> = emptyList(),
            val st5: List<St1> = emptyList(),
            val tmnType: String? = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        // The order of these writes is the wire format: the companion CREATOR reads the same
        // sequence, so swapping two lines on one side shifts every later value into the wrong
        // field. The nullable fields (alarms, tmnKey, moni1..moni4, tmnExpirTime, tmnType) also go
        // through writeString.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.teamName)
            dest.writeString(this.carId)
            dest.writeString(this.runStopTime)
            dest.writeString(this.bigIcon)
            dest.writeString(this.state)
            dest.writeString(this.lng)
            dest.writeString(this.addr)
            dest.writeString(this.alarms)
            dest.writeString(this.uploadFlag)
            dest.writeString(this.teamId)
            dest.writeString(this.carPlate)
            dest.writeString(this.oil)
            dest.writeString(this.carType)
            dest.writeString(this.accTime)
            dest.writeString(this.time)
            dest.writeString(this.glng)
            dest.writeString(this.runStopTimeSecond)
            dest.writeString(this.drvName)
            dest.writeString(this.carName)
            dest.writeString(this.mile)
            // Nested lists are stored as an Int count followed by each item's fields; for example
            // two SgnStt entries produce 2, name, value, name, value.
            dest.writeInt(this.sgnStts.size)
            for (item in this.sgnStts) {
                item.writeToParcel(dest, flags)
            }
            dest.writeString(this.drctCn)
            dest.writeString(this.drvPhone)
            dest.writeString(this.lat)
            dest.writeString(this.simCard)
            dest.writeString(this.plateColor)
            dest.writeString(this.icon)
            dest.writeString(this.iconLink)
            dest.writeString(this.photoIcon)
            dest.writeString(this.speed)
            dest.writeString(this.drct)
            dest.writeString(this.tmnNo)
            dest.writeString(this.tmnKey)
            dest.writeString(this.moni4)
            dest.writeString(this.moni3)
            dest.writeString(this.moni2)
            dest.writeString(this.moni1)
            dest.writeString(this.blng)
            dest.writeString(this.expTime)
            dest.writeString(this.glat)
            dest.writeString(this.sgn)
            // reminds uses the same count-then-items layout and sits between sgn and stateCn in
            // the stream.
            dest.writeInt(this.reminds.size)
            for (item in  this.reminds ) {
                item.writeToParcel(dest, flags)
            }
            dest.writeString(this.stateCn)
            dest.writeString(this.exts)
            dest.writeString(this.blat)
            dest.writeString(this.bigIconLink)
            dest.writeString(this.expState)
            dest.writeString(this.satl)
            dest.writeString(this.videos)
            dest.writeString(this.preMile)
            // Paired with createStringArrayList on the read side, so this list needs no manual
            // count; a null list is written as length -1 and read back as null.
            dest.writeStringList(this.videoAlarmTypes)
            dest.writeString(this.tmnExpirTime)

            // The five st lists share one element type and are written one after another, each
            // with its own count, so st1 must stay first and st5 last to match the reader.
            dest.writeInt(this.st1.size)
            for (item in  this.st1 ) {
                item.writeToParcel(dest, flags)
            }

            dest.writeInt(this.st2.size)
            for (item in  this.st2 ) {
                item.writeToParcel(dest, flags)
            }
            dest.writeInt(this.st3.size)
            for (item in  this.st3 ) {
                item.writeToParcel(dest, flags)
            }
            dest.writeInt(this.st4.size)
            for (item in  this.st4 ) {
                item.writeToParcel(dest, flags)
            }
            dest.writeInt(this.st5.size)
            for (item in  this.st5 ) {
                item.writeToParcel(dest, flags)
            }

            // tmnType is the last value written and the last read; a field appended after it
            // leaves every earlier position unchanged.
            dest.writeString(this.tmnType)
        }

        // A name/value pair; Remind, St1 and SgnStt share this same two-string layout but each has
        // its own CREATOR.
        data class Remind(
                val name: String = "",
                val value: String = ""
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * name then value; the CREATOR below reads them in this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.name)
                dest.writeString(this.value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Remind> = object : Parcelable.Creator<Remind> {
                    override fun createFromParcel(source: Parcel): Remind {
                        val name = source.readString()
                        val value = source.readString()
                        return Remind(name, value)
                    }

                    // Only allocates a null-filled array of the requested size; the elements are
                    // filled in by the caller.
                    override fun newArray(size: Int): Array<Remind?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // Element type for all five st lists of ListBean.
        data class St1(val name: String = "", val value: String = "") : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.name)
                dest.writeString(this.value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<St1> = object : Parcelable.Creator<St1> {
                    override fun createFromParcel(source: Parcel): St1 {
                        val name = source.readString()
                        val value = source.readString()
                        return St1(name, value)
                    }

                    override fun newArray(size: Int): Array<St1?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // Element type for ListBean.sgnStts.
        data class SgnStt(val name: String = "", val value: String = "") : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.name)
                dest.writeString(this.value)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SgnStt> = object : Parcelable.Creator<SgnStt> {
                    override fun createFromParcel(source: Parcel): SgnStt {
                        val name = source.readString()
                        val value = source.readString()
                        return SgnStt(name, value)
                    }

                    override fun newArray(size: Int): Array<SgnStt?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // This CREATOR serves both the framework and LocationEntity's creator, which calls it once
        // per record.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListBean> = object : Parcelable.Creator<ListBean> {
                // Rebuilds a ListBean by reading every value in exactly the order writeToParcel
                // wrote it, collecting them in locals and then calling the constructor once.
                override fun createFromParcel(source: Parcel): ListBean {
                    val teamName = source.readString()
                    val carId = source.readString()
                    val runStopTime = source.readString()
                    val bigIcon = source.readString()
                    val state = source.readString()
                    val lng = source.readString()
                    val addr = source.readString()
                    val alarms = source.readString()
                    val uploadFlag = source.readString()
                    val teamId = source.readString()
                    val carPlate = source.readString()
                    val oil = source.readString()
                    val carType = source.readString()
                    val accTime = source.readString()
                    val time = source.readString()
                    val glng = source.readString()
                    val runStopTimeSecond = source.readString()
                    val drvName = source.readString()
                    val carName = source.readString()
                    val mile = source.readString()
                    val sgnStts = ArrayList<SgnStt>()
                    // The count is read once when the range is built, then that many SgnStt
                    // records are decoded; a count of 0 leaves the list empty.
                    for (i in 0 until source.readInt()) {
                        sgnStts.add(SgnStt.CREATOR.createFromParcel(source))
                    }
                    val drctCn = source.readString()
                    val drvPhone = source.readString()
                    val lat = source.readString()
                    val simCard = source.readString()
                    val plateColor = source.readString()
                    val icon = source.readString()
                    val iconLink = source.readString()
                    val photoIcon = source.readString()
                    val speed = source.readString()
                    val drct = source.readString()
                    val tmnNo = source.readString()
                    val tmnKey = source.readString()
                    val moni4 = source.readString()
                    val moni3 = source.readString()
                    val moni2 = source.readString()
                    val moni1 = source.readString()
                    val blng = source.readString()
                    val expTime = source.readString()
                    val glat = source.readString()
                    val sgn = source.readString()

                    // reminds is read after sgn, matching where the write side placed its count
                    // and items.
                    val reminds = ArrayList<Remind>()
                    for (i in 0 until source.readInt()) {
                        reminds.add(Remind.CREATOR.createFromParcel(source))
                    }
                    val stateCn = source.readString()
                    val exts = source.readString()
                    val blat = source.readString()
                    val bigIconLink = source.readString()
                    val expState = source.readString()
                    val satl = source.readString()
                    val videos = source.readString()
                    val preMile = source.readString()
                    // Reads the list written by writeStringList; the -1 length written for a null
                    // list yields null, which the nullable videoAlarmTypes accepts.
                    val videoAlarmTypes =  source.createStringArrayList()
                    val tmnExpirTime = source.readString()

                    // The same count-then-items loop repeats for st1 through st5 in the order they
                    // were written; all five decode with St1.CREATOR.
                    val st1 = ArrayList<St1>()
                    for (i in 0 until source.readInt()) {
                        st1.add(St1.CREATOR.createFromParcel(source))
                    }
                    val st2 = ArrayList<St1>()
                    for (i in 0 until source.readInt()) {
                        st2.add(St1.CREATOR.createFromParcel(source))
                    }
                    val st3 = ArrayList<St1>()
                    for (i in 0 until source.readInt()) {
                        st3.add(St1.CREATOR.createFromParcel(source))
                    }
                    val st4 = ArrayList<St1>()
                    for (i in 0 until source.readInt()) {
                        st4.add(St1.CREATOR.createFromParcel(source))
                    }
                    val st5 = ArrayList<St1>()
                    for (i in 0 until source.readInt()) {
                        st5.add(St1.CREATOR.createFromParcel(source))
                    }
                    val tmnType = source.readString()
                    // Arguments are passed by position in constructor order, and most of them are
                    // Strings. Reordering the constructor parameters would still compile but would
                    // silently put values into the wrong fields, so use named arguments or keep
                    // both lists in step.
                    return ListBean(teamName, carId, runStopTime, bigIcon, state, lng, addr, alarms, uploadFlag, teamId, carPlate, oil, carType, accTime, time
                            , glng, runStopTimeSecond, drvName, carName, mile, sgnStts, drctCn, drvPhone, lat, simCard, plateColor, icon, iconLink, photoIcon
                            , speed, drct, tmnNo, tmnKey, moni4, moni3, moni2, moni1, blng, expTime, glat, sgn, reminds, stateCn, exts, blat, bigIconLink
                            , expState, satl, videos, preMile, videoAlarmTypes,tmnExpirTime, st1, st2, st3, st4, st5,tmnType)
                }

                override fun newArray(size: Int): Array<ListBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Creator for the whole entity; it reads the outer count and then delegates each record to
     * ListBean.CREATOR.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationEntity> = object : Parcelable.Creator<LocationEntity> {
            // Reads the count written by writeToParcel and decodes that many ListBean records
            // back-to-back from the same parcel.
            override fun createFromParcel(source: Parcel): LocationEntity {
                val list = ArrayList<ListBean>()
                for (i in 0 until source.readInt()) {
                    list.add(ListBean.CREATOR.createFromParcel(source))
                }
                // The result wraps a new ArrayList built from the parcel, not the list instance
                // that was written.
                return LocationEntity(list)
            }

            override fun newArray(size: Int): Array<LocationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
