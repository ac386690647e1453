/*
 * Groups six string descriptors of a vehicle and its team.
 */
package com.qc31.gd_gps.entity

data class CarState(
    val carName: String,
    val carPlate: String,
    val simCard: String,
    val teamName: String,
    val tmnKey: String,
    val tmnNo: String
)
