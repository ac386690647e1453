package com.qc31.baselibrary.entity

/**
 * @param colorType 背景色类型
 * @param iconSize 图标大小
 * @param backCarColor 车牌号背景色
 * @param backSpeedColor 车速背景色
 * @param textColor 字体颜色
 * @param textSize 字体大小
 * @param showPlate 是否显示车牌号
 * @param showSpeed 是否显示速度
 * @param markerType 标记类型
 */
data class MapMarker(
        var backCarColor: String = "#2461f7",
        var backSpeedColor: String = "#EA4354",
        var colorType: Int = 1,
        var iconSize: Int = 60,
        var showPlate: Boolean = true,
        var showSpeed: Boolean = false,
        var textColor: String = "#FFFFFF",
        var markerType: Int = 0,
        var textSize: Int = 14
    )
