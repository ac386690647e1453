/*
 * Holds nine string fields and makes them Parcelable so the record can be passed between Android
 * components. writeToParcel emits the strings in declaration order, and CREATOR reads them back
 * positionally into the constructor. Both lists must keep the same order and count.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcel
import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity

data class QrCodeEntity(
    val teamName: String = "",
    val carType: String = "",
    val drvName: String = "",
    val carName: String = "",
    val plate: String = "",
    val addr: String = "",
    val tmnNo: String = "",
    val drvPhone: String = "",
    val simCard: String = ""
) : BaseEntity(),Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(teamName)
        writeString(carType)
        writeString(drvName)
        writeString(carName)
        writeString(plate)
        writeString(addr)
        writeString(tmnNo)
        writeString(drvPhone)
        writeString(simCard)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeEntity> = object : Parcelable.Creator<QrCodeEntity> {
            // Arguments map to the constructor by position, and each is forced non-null with !!. A
            // null or missing string in the parcel therefore throws rather than using the empty
            // default.
            override fun createFromParcel(source: Parcel): QrCodeEntity = QrCodeEntity(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<QrCodeEntity?> = arrayOfNulls(size)
        }
    }
}
