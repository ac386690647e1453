/*
 * Wraps one team's cars as a list of car records.
 */
package com.qc31.gd_gps.entity.monitor

import com.qc31.baselibrary.base.BaseEntity

// 单个车队的内部的车辆
data class TeamCarsEntity(
    val list: List<CarInfoEntity>
) : BaseEntity() {

    /**
     * Every field defaults to an empty string except videos, which is nullable and has no default,
     * so each caller must pass it.
     */
    data class CarInfoEntity(
        val plateColor: String = "",
        val carId: String = "",
        val iconLink: String = "",
        val videos: String?,
        val carName: String = "",
        val plateColorCode: String = "",
        val teamId: String = "",
        val state: String = "",
        val carPlate: String = ""
    )
}
