package com.qc31.gd_gps.entity

import android.os.Parcel
import android.os.Parcelable

/** A car found from its scanned QR code, handed to ScanCarActivity as the "data" extra. */
data class QrCode(
    val teamName: String = "",
    val carType: String = "",
    val drvName: String = "",
    val carName: String = "",
    val plate: String = "",
    val addr: String = "",
    val tmnNo: String = "",
    val drvPhone: String = "",
    val simCard: String = "",
    val instTime: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "",
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        for (value in listOf(teamName, carType, drvName, carName, plate, addr, tmnNo, drvPhone, simCard, instTime)) {
            dest.writeString(value)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<QrCode> {
        override fun createFromParcel(parcel: Parcel) = QrCode(parcel)
        override fun newArray(size: Int) = arrayOfNulls<QrCode>(size)
    }
}
