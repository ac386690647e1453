/*
 * Wraps a list of records; @Parcelize generates parceling for the wrapper and for each record, so
 * both can travel in an Intent.
 */
package com.qc31.gd_gps.entity.report

import android.os.Parcelable

import com.qc31.baselibrary.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 *  @Description: 欠费在场实体
 */
@Parcelize
data class ArrearAppearEntity(
    val list: List<InfoEntity>
) : BaseEntity(),
    Parcelable {

    /**
     * Every field defaults to an empty string, so omitted values stay non-null.
     */
    @Parcelize
    data class InfoEntity(
        val teamName: String = "",
        val expTime: String = "",
        val atime: String = "",
        val appear: String = "",
        val carName: String = "",
        val expModel: String = "",
        val auser: String = "",
        val carPlate: String = ""
    ): Parcelable
}
