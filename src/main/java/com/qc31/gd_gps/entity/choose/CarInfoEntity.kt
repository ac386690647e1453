/*
 * Models a response made of a list of nested entries plus a response code; every property has a
 * default, so the whole tree can be built with no arguments.
 */
package com.qc31.gd_gps.entity.choose

data class CarInfoEntity(
    val list: List<InfoEntity> = listOf(),
    val rspCode: String = ""
){
    /**
     * isCheck is the only mutable property, so it can be flipped in place on an entry that is
     * already in the list, and simCard is the only property that may hold null.
     */
    data class InfoEntity(
        val atime: String = "",
        val bxts: String = "",
        val carId: String = "",
        val carName: String = "",
        val carNative: String = "",
        val carPlate: String = "",
        val carTrade: String = "",
        val carType: String = "",
        val drvName: String = "",
        val drvPhone: String = "",
        val dueDate: String = "",
        val gps: String = "",
        val icon: String = "",
        val iconLink: String = "",
        val ownerName: String = "",
        val plateColor: String = "",
        val plateColorCode: String = "",
        val simCard: String? = "",
        val teamId: String = "",
        val teamName: String = "",
        val terminalType: String = "",
        val tmnKey: String = "",
        val tmnNo: String = "",
        val videos: String = "",
        var isCheck: Boolean = false,
        val vin: String = ""
    )
}
