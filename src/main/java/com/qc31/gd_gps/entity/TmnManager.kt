package com.qc31.gd_gps.entity

/**
 * Toggling isChoose changes equals and hashCode; pics defaults to null, not empty.
 */
data class TmnManager(
    var carId: String?,
    var teamId: String,
    var teamName: String,
    val carPlate: String?,
    val keyType: String,
    val pics: Map<String, String>? = null,
    val simCard: String,
    val tmnId: String,
    val tmnKey: String,
    val tmnNo: String,
    var isChoose: Boolean = false,
    /** 1 sleep, 2 offline, 3 online, 4 unactive: the codes of the list screen's status picker. */
    val tmnStatus: Int = 0
)
