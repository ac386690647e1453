/*
 * Holds a list of attendance review records and carries it across Android Parcels. The outer
 * entity writes the record count and then each record's fields in line. Its CREATOR reads the
 * count and rebuilds that many records through InfoEntity's CREATOR. Every string must be read in
 * the same order it was written.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

/**
 * 考勤审核记录
 */
data class CheckHistoryEntity(
    val data: List<CheckHistoryEntity.InfoEntity>
) : BaseEntity(), Parcelable {

    /**
     * Returning 0 tells the framework that no file descriptors are stored in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many records follow; three records
        // give one int then 3 × 15 strings.
        parcel.writeInt(data.size)
        for (i in data) {
            // Records are written in line, with no class name, so the reader must call
            // InfoEntity.createFromParcel directly rather than a generic readParcelable.
            i.writeToParcel(parcel, flags)
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<CheckHistoryEntity> {
        override fun createFromParcel(parcel: Parcel): CheckHistoryEntity {
            return CheckHistoryEntity(
                mutableListOf<InfoEntity>().also {
                    // This read mirrors writeInt in writeToParcel; a count of 0 leaves the list
                    // empty.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // Each call takes exactly fifteen strings from the parcel, in field order.
                        it.add(InfoEntity.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CheckHistoryEntity?> {
            return arrayOfNulls(size)
        }
    }

    data class InfoEntity constructor(
        val checkId: String = "",           // 考勤id。
        val checkType: String = "",         // 补签类型：0服务器签到记录，1添加补签
        val cnt: String = "",               // 补签事由。
        val id: String = "",                // 不为空则表示已审核。
        val joinCode: String = "",          // 员工工号
        val joinId: String = "",            // 员工id
        val objId: String = "",             // 园区id
        val objName: String = "",           // 园区名称
        val objType: String = "",           // 组织类型
        val reply: String = "",             // 审核结果：1:拒绝，2：通过。
        val replyMan: String = "",          // 审核人名称。
        val replyPhone: String = "",        // 审核人手机号。
        val replyTime: String = "",         // 审核时间
        val seqNo: String = "",
        val serverTime: String = ""         // 服务器当前时间。
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fifteen strings are written in constructor parameter order, and createFromParcel passes
         * them back positionally.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(checkId)
            parcel.writeString(checkType)
            parcel.writeString(cnt)
            parcel.writeString(id)
            parcel.writeString(joinCode)
            parcel.writeString(joinId)
            parcel.writeString(objId)
            parcel.writeString(objName)
            parcel.writeString(objType)
            parcel.writeString(reply)
            parcel.writeString(replyMan)
            parcel.writeString(replyPhone)
            parcel.writeString(replyTime)
            parcel.writeString(seqNo)
            parcel.writeString(serverTime)
        }

        companion object CREATOR : Parcelable.Creator<InfoEntity> {
            override fun createFromParcel(parcel: Parcel): InfoEntity {
                // Arguments are positional, so read order must match write order. The !! throws if
                // a null string is read, which this class's non-null fields never write.
                return InfoEntity(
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
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /**
             * newArray gives the framework an empty array of the requested size to fill.
             */
            override fun newArray(size: Int): Array<InfoEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
