/*
 * Holds one vehicle insurance policy record and moves it through Android Parcels. All eighteen
 * fields are written in declaration order and read back by position. Ints and doubles use typed
 * calls, while claims, cmpId and remark may be written as null. The reader asserts non-null for
 * every other string, so the order and nullability on both sides must stay aligned.
 */
package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

//投保信息
data class InsureInfo(
    val advanceRemindDays: Int, //提前多少天提醒出险时间(天)
    val agent: String = "", //代理机构
    val atime: String = "", //修改时间
    val auser: String = "", //修改人
    val carId: String = "", //车辆id
    val claims: String?, //已出险记录(条)
    val cmpId: String?, //所属客户id
    val discount: Int, //扣除免赔
    val effectiveTime: String = "", //有效起始时间
    val failureTime: String = "", //有效终止时间
    val id: String = "",
    val insuranceCmp: String = "", //保险公司
    val insuranceCode: String = "", //保单号
    val insuranceType: String = "", //保险种类
    val phone: String = "", //联系电话
    val price: Double, //预计价格
    val realPrice: Double, //实际价格
    val remark: String? //备注
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Write order mirrors the constructor argument order in createFromParcel; a new field has to
     * be inserted at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(advanceRemindDays)
        dest.writeString(agent)
        dest.writeString(atime)
        dest.writeString(auser)
        dest.writeString(carId)
        // claims and cmpId are nullable, so a null is written as is and read back as null without
        // an assertion.
        dest.writeString(claims)
        dest.writeString(cmpId)
        dest.writeInt(discount)
        dest.writeString(effectiveTime)
        dest.writeString(failureTime)
        dest.writeString(id)
        dest.writeString(insuranceCmp)
        dest.writeString(insuranceCode)
        dest.writeString(insuranceType)
        dest.writeString(phone)
        dest.writeDouble(price)
        dest.writeDouble(realPrice)
        // remark is written last and is nullable, so the reader's final readString is left
        // unasserted.
        dest.writeString(remark)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsureInfo> = object : Parcelable.Creator<InsureInfo> {
            // Each readX consumes the next value in sequence, so one mismatched type or a skipped
            // field would shift every later field.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The arguments are positional and follow the declared parameter order, so the
                // default values on the string fields are never used on this path.
                InsureInfo(
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readDouble(),
                    readDouble(),
                    readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<InsureInfo>(size)
        }
    }
}
