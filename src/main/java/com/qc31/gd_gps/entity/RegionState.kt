package com.qc31.gd_gps.entity

/**
 * 区域统计信息
 * @param id String 区域编号
 * @param name String 区域名称
 * @param pid String 记录ID
 * @param points MutableList<Point> 坐标点
 * @param shape String 形状
 * @param radius Int 半径
 * @param type String 区域状态
 */
data class RegionState(
    val id: String,
    val name: String,
    val pid: String,
    val points: MutableList<Point>,
    val shape: String,
    val radius: Int,
    val type: String        //状态
)
