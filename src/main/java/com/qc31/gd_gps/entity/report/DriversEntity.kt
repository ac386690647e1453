/*
 * Holds a list of driver records parsed from a report response, with every field defaulting to an
 * empty string so absent values never read as null.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

data class DriversEntity(val data: List<InfoEntity>): BaseEntity(){
    /**
     * One driver; all thirteen fields are plain strings, including sex and ids.
     */
    data class InfoEntity(
            val atime: String = "",
            val auser: String = "",
            val cmpId: String = "",
            val icCard: String = "",
            val id: String = "",
            val license: String = "",
            val name: String = "",
            val phone: String = "",
            val sex: String = "",
            val teamId: String = "",
            val exts: String = "",
            val picProtocol: String = "",
            val picSrc: String = ""
    )
}
