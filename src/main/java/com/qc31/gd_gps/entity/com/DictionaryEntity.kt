/*
 * Pairs a response code with vehicle-type and plate-colour lists of id–name entries.
 */
package com.qc31.gd_gps.entity.com

/**
 * ------------------------
 * 数据字典实体类
 * ------------------------
 */

data class DictionaryEntity(
    val CAR_TYPE: List<CarType>,
    val rspCode: String = "",
    val PLATE_COLOR: List<PlateColor>
) {

    /**
     * Vehicle types also carry a pid, which plate colours lack.
     */
    data class CarType(
        val id: String = "",
        val name: String = "",
        val pid: String = ""
    )

    data class PlateColor(
        val id: String = "",
        val name: String = ""
    )
}
