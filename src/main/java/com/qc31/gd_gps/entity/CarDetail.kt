/*
 * Holds one vehicle's record as read-only values, including company, team, plate, status, terminal
 * ids, icon link, owner, driver and acc state; the nullable ones may be absent.
 */
package com.qc31.gd_gps.entity

/**
 * As a data class it gets equals, hashCode, toString and copy built from all fifteen properties,
 * so two records with the same values compare equal.
 */
data class CarDetail(
            val cmpId: String,          //所属企业id
            val id: String,             //车辆id
            val name: String,           //车辆名称
            val plate: String,          //车牌号
            val plateColor: String,     //车牌颜色
            val state: Int,             //车辆状态
            val teamId: String,         //车队id
            val tmnId: String?,         //终端id
            val tmnKey: String?,        //终端标识id
            val iconLink: String,       //车辆类型图标链接
            val ownerPhone: String?,    //车主电话
            val driverId: String?,
            val owner: String?,         //车主姓名
            val videos: String?,
            val acc: String?            //acc状态
)
