/*
 * Carries the annual inspection fee details of a bill as a list of fee entries that can be passed
 * through an Android Parcel. writeToParcel stores the entry count and then each entry, and
 * createFromParcel reads them back in that same order, so the two methods must change together.
 */
package com.qc31.gd_gps.entity.fee

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

/**
 * 账单年检费实体类
 *
 * entityList      非空	年检费明细
 */
data class YearVrfFee(val entityList: List<BaseFee>) : BaseEntity(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many entries to read.
        parcel.writeInt(entityList.size)
        entityList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<YearVrfFee> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): YearVrfFee {
            val count = parcel.readInt()
            // Entries are stored as read, including any null ones
            val list = ArrayList<BaseFee?>(count)
            for (i in 0 until count) {
                list.add(parcel.readParcelable<BaseFee>(YearVrfFee::class.java.classLoader))
            }
            return YearVrfFee(list as List<BaseFee>)
        }

        override fun newArray(size: Int): Array<YearVrfFee?> {
            return arrayOfNulls(size)
        }
    }
}
