/*
 * Stores a vehicle report's settings: two speed values and two continuous-driving times kept as
 * strings, plus a normal and a smart alarm group, each with a type text, an ids text and two
 * integer values. Every property has a default, so an instance with no arguments is valid. The
 * class is parcelled by hand: writeToParcel and CREATOR.createFromParcel must handle the twelve
 * fields in the same order and with the same types.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

data class CarReportEntity(
    var run_speed: String = "0",//巡航速度(km/m)
    var continue_time: String = "0",//连续驾驶时间(小时)
    var run_speed_adas: String = "0",//智能巡航速度
    var continue_time_adas: String = "0",//智能连续驾驶时间
    var alarm_normal: String = "",//普通报警类型
    var alarm_normal_ids: String = "",//普通报警类型Ids
    var alarm_normal_length: Int = 0,//普通报警大
    var alarm_normal_size: Int = 0,//普通报警小
    var alarm_adas: String = "",//智能报警类型
    var alarm_adas_ids: String = "",//智能报警类型Ids
    var alarm_adas_length: Int = 0,//智能报警大
    var alarm_adas_size: Int = 0//智能报警小
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order is four strings, then the normal alarm's two strings and two ints, then the smart
     * alarm's two strings and two ints; any change here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(run_speed)
        dest.writeString(continue_time)
        dest.writeString(run_speed_adas)
        dest.writeString(continue_time_adas)
        dest.writeString(alarm_normal)
        dest.writeString(alarm_normal_ids)
        dest.writeInt(alarm_normal_length)
        dest.writeInt(alarm_normal_size)
        dest.writeString(alarm_adas)
        dest.writeString(alarm_adas_ids)
        dest.writeInt(alarm_adas_length)
        dest.writeInt(alarm_adas_size)
    }

    companion object CREATOR : Parcelable.Creator<CarReportEntity> {
        override fun createFromParcel(parcel: Parcel): CarReportEntity {
            // Each readString()!! throws NullPointerException if the parcel holds a null string at
            // that position.
            return CarReportEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CarReportEntity?> = arrayOfNulls(size)
    }
}
