/*
 * Holds the eight string fields shared by fee records and makes them Parcelable. writeToParcel
 * writes the fields in a fixed order, and CREATOR reads them back in that same order to rebuild a
 * BaseFee.
 */
package com.qc31.gd_gps.entity.fee

import android.os.Parcel
import android.os.Parcelable

/**
 * 费用信息集合类
 */
open class BaseFee(val atime:String="", //修改时间
                   val auser:String="", //修改用户
                   val cmpId:String="", //公司名称
                   val id:String="", //流水号
                   val carId:String="", //车辆号码
                   val feeDate:String="",//费用日期
                   val remark:String="",//备注信息
                   val totalFee:String="" //总费用
) :Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, because Parcel strings are
     * read by position; reordering either side shifts values into the wrong fields.
     */
    override fun writeToParcel(writeBack: Parcel, flags: Int) {
        writeBack.run {
            writeString(atime)
            writeString(auser)
            writeString(cmpId)
            writeString(id)
            writeString(carId)
            writeString(feeDate)
            writeString(remark)
            writeString(totalFee)
        }
    }
    companion object CREATOR : Parcelable.Creator<BaseFee> {
        override fun createFromParcel(source: Parcel): BaseFee {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string throws here.
            return BaseFee(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BaseFee?> = arrayOfNulls(size)
    }


}
