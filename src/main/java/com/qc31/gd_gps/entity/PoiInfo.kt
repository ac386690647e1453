package com.qc31.gd_gps.entity

/**
 * 描述：POI信息
 */
data class PoiInfo(
        val id: String = "",
        val name: String = "",
        val pid: String = "",
        val type: String = "",
        val radius: Int?,
        var isChecked: Boolean = false
)
