package com.qc31.gd_gps.entity.main

/**
 * 描述：汽车设备模块的菜单布局实体
 */
data class CarTabEntity(
    val tabTitleId: Int,        // 文字菜单
    val tabImgId: Int           // drawable 资源文件夹对应的图片id
)
