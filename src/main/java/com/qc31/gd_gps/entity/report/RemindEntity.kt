/*
 * Holds a list of vehicle reminder records, where every field of a record is a string that
 * defaults to empty; unlike the region entries, these classes have no Parcel support.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

data class RemindEntity(
    val list : List<InfoEntity>
    ):BaseEntity() {
    data class InfoEntity(
        val carId : String = "",
        val now : String = "",
        val set : String = "",
        val name : String = "",
        val next : String = "",
        val plate : String = "",
        val  type : String =""
    )
}
