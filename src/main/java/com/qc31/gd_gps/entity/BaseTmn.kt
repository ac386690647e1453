package com.qc31.gd_gps.entity

/**
 * Plain data holder, not Parcelable; type and the three map fields have no defaults and must be
 * passed, and keyType is the only string that cannot be null.
 */
data class BaseTmn(
        val expirTime: String? = "",
        val keyType: String = "",
        val makerModel: String? = "",
        val sim: String? = "",
        val simMeal: String? = "",
        val simType: String? = "",
        val tmnId: String? = "",
        val tmnKey: String? = "",
        val tmnNo: String? = "",
        val type: String?,
        val adasTmnPicMap: Map<String, String>?,
        val tmnPicMap:Map<String,String>?,
        val videoTmnPicMap: Map<String, String>?
)
