package com.qc31.gd_gps.entity

/**
 * 区域
 *
 * @property isAdmin 管理员标记
 * @property isChoose 是否选中
 * @property id id
 * @property pid 上级id
 * @property name 名称
 * @property type 类型
 * @property child 子节点
 * @property level 层级
 */
data class Region(
    var isAdmin: Boolean,
    var isChoose: Boolean,
    var id: String,
    var pid: String,
    var name: String,
    var type: String,
    var child: List<Region>?,
    var level: Int = 0,
) {

}
