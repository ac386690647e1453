/*
 * Defines a data type holding one car's identity, state, team, terminal, SIM, driver,
 * service-period and picture fields, plus three BaseTmn references, all as read-only properties.
 */
package com.qc31.gd_gps.entity

/**
 * Only the first nine properties and expirTime have defaults, so every other argument must be
 * passed, even when null; equals, hashCode, toString and copy cover all constructor properties.
 */
data class CarInfo(
    val carId:      String  = "",
    val carPlate:   String  = "",
    val carName:    String  = "",
    val stateCn:    String  = "",
    val iconLink:   String  = "",
    val state:      String  = "",
    val teamId:     String  = "",
    val teamName:   String? = "",
    val acc:        String  = "",
    val videos:         String?,
    val plateColorCode: String?,
    val plateColor:     String?,
    val des:            String?,
    val owner:          String?,
    val ownerPhone:     String?,
    val makerModel:     String?,
    val tmnKey:         String?,
    val tmnNo:          String?,
    val sim:            String?,
    val simMeal:        String?,
    val simType:        String?,
    val videoType:      String?,
    val driverName:     String?,
    val driverPhone:    String?,
    val serveSDate:     String?,
    val serveEDate:     String?,
    val driverInfo:     List<Driver>?,
    val expirTime:      String? = "",
    val tmnPicMap:      Map<String, String>?,
    val carPicMap:      Map<String, String>?,
    val adasTmn:        BaseTmn?,
    val videoTmn:       BaseTmn?,
    val mainTmn:        BaseTmn?
){

}
