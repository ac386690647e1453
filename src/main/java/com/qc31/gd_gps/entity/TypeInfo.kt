package com.qc31.gd_gps.entity

/**
 * 类型实体类
 */
data class TypeInfo(
    /** 类型ID */
    val typeId: String,
    /** 类型名称 */
    val typeName: String,
    /** 被选中为true，未选中为false*/
    var isChecked: Boolean = false
)
