/*
 * Callbacks a map screen handles for traffic, map state, locating the car or the user, switching
 * plate and name labels, and reopening the car popup.
 */
package com.qc31.gd_gps.interfaces

interface ICarMapHelper {
    /**
     * 开启地图实时路况
     */
    fun onTrafficChange(isTraffic: Boolean)

    /**
     * 地图状态改变
     */
    fun onMapStateChange(state: Int)

    /**
     * 车辆定位
     */
    fun onCarLocation()

    /**
     * 我的定位
     */
    fun onMineLocation()

    /**
     * 切换车辆/车牌
     */
    fun mapCarNameChang(isPlate: Boolean)

    /**
     * 重新显示车辆弹框
     */
    fun showCarPopup()
}
