/*
 * Carries a list of per-vehicle certificate records so they can be passed through an Android
 * Parcel. CardEntity writes the list size and then each InfoEntity in turn, and its CREATOR reads
 * the size back and rebuilds each record through InfoEntity.CREATOR. Reads are positional, so both
 * sides must keep the same field order.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * desc :车辆对应证卡数据实体
 */
data class CardEntity(val data:List<InfoEntity>):BaseEntity(),Parcelable{
    /**
     * The String fields with a "" default are filled with "" when the parcel holds null, while the
     * String? fields keep null.
     */
    data class InfoEntity(val advanceRemindDays: Int,    //  车辆证书提醒天数,
                          val atime: String="",    //  时间,
                          val auser: String="",    //  人员,
                          val brandModel: String?,    //  品牌型号,
                          val carId: String="",    //  车辆Id,
                          val cmpId: String="",    //  集团ID,
                          val drivingCode: String?,    //  行驶证,
                          val effectiveTime: String="",    //  有效期起,
                          val engineNumber: String?,    //  发动机型号,
                          val failureTime: String="",    //  有效期止,
                          val businessScope: String?,    //  经营范围,
                          val transportCode: String?,    //  运输证,
                          val id: String="",    //  dto类ID,
                          val remark: String?,    //  备注,
                          val useNature: String?    //  使用性质
    ):Parcelable{
        override fun describeContents() = 0
        /**
         * Writes advanceRemindDays as an int, then fourteen strings in constructor order. Adding
         * or reordering a field means changing this method and createFromParcel together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int)=parcel.run{
            writeInt(advanceRemindDays)
            writeString(atime)
            writeString(auser)
            writeString(brandModel)
            writeString(carId)
            writeString(cmpId)
            writeString(drivingCode)
            writeString(effectiveTime)
            writeString(engineNumber)
            writeString(failureTime)
            writeString(businessScope)
            writeString(transportCode)
            writeString(id)
            writeString(remark)
            writeString(useNature)
        }
        companion object{
            @JvmField
            val CREATOR = object : Parcelable.Creator<InfoEntity> {
                // Reads back in exactly the write order. The fallback to "" is applied only to
                // non-null parameters, and nullable ones take readString as is.
                override fun createFromParcel(parcel: Parcel) = InfoEntity(parcel.readInt(),parcel.readString() ?: "",parcel.readString() ?: "",
                        parcel.readString(),parcel.readString() ?: "",parcel.readString() ?: "",parcel.readString(),parcel.readString() ?: "",
                        parcel.readString(),parcel.readString() ?: "",parcel.readString(),parcel.readString(),parcel.readString() ?: "",
                        parcel.readString(),parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<InfoEntity>(size)
            }
        }
    }

    override fun describeContents() =0

    override fun writeToParcel(parcel: Parcel, flags: Int)=parcel.run{
        // The count prefix tells the reader how many records follow. An empty list writes 0 and
        // reads back as an empty list.
        writeInt(data.size)
        data.forEach {
            // Records follow one another with no separator, so each read must consume exactly what
            // its write produced.
            it.writeToParcel(this,flags)
        }
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardEntity> {
            override fun createFromParcel(parcel: Parcel) =parcel.run {
                val list:List<InfoEntity>
                val size=readInt()
                // For a size of 2, the parcel is read as one int followed by two full records in
                // sequence.
                list=ArrayList<InfoEntity>(size).apply{
                    repeat(size){
                        add(InfoEntity.CREATOR.createFromParcel(parcel))
                    }
                }
                CardEntity(list)
            }
            override fun newArray(size: Int) = arrayOfNulls<CardEntity>(size)
        }
    }
}
