/*
 * Gives a list of repair work-order entries hand-written Parcelable support so they can be passed
 * through Android parcels. The outer writer puts the entry count first and then each entry's
 * fields inline. The outer reader reads that count and calls the entry reader once per entry.
 * Every read must follow the exact order of the writes, or later fields get misread.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable
import com.qc31.baselibrary.base.BaseEntity

/**
 * @description app报修实体
 */
data class RepairsEntity(
    val list: List<InfoEntity>
) : BaseEntity(), Parcelable {

    /**
     * Declaration order matches both the write and the read order below. Only tmnNo may be null.
     */
    data class InfoEntity(
        val id: String = "",//ID
        val carId: String = "",//车辆id
        val tickTime: String = "",//工单时间
        val plate: String = "",//车牌号
        val tickPhone: String = "",//联系电话
        val tmnKey: String = "",//设备类型
        val tmnNo: String? = "",//设备标识
        val tickName: String = "",//工单名称
        val auser: String = "",//联系人
        val simCard: String = "",//sim卡号
        val tickDesc: String = "",//工单内容
        val imgs: ArrayList<String>,//图片list
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(carId)
            out.writeString(tickTime)
            out.writeString(plate)
            out.writeString(tickPhone)
            out.writeString(tmnKey)
            // tmnNo is the only field that may be written as null; its read below therefore has no
            // !! check.
            out.writeString(tmnNo)
            out.writeString(tickName)
            out.writeString(auser)
            out.writeString(simCard)
            out.writeString(tickDesc)
            out.writeStringList(imgs)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // Reads the fields in the same order writeToParcel wrote them. The !! checks pass
                // because those fields are non-null types when written.
                return InfoEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // With two entries, this writes the int 2 followed by two field blocks. createFromParcel
        // needs this count to know how many blocks to read.
        out.writeInt(list.size)
        list.forEach {
            // Entries are written inline with no class name, so the reader must call
            // InfoEntity.createFromParcel directly.
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepairsEntity> {
        override fun createFromParcel(parcel: Parcel): RepairsEntity {
            val length = parcel.readInt()
            val tempList = ArrayList<InfoEntity>(length)
            for (i in 0 until length) {
                tempList.add(InfoEntity.createFromParcel(parcel))
            }
            return RepairsEntity(tempList)
        }

        override fun newArray(size: Int): Array<RepairsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
