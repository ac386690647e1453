package com.qc31.maplibrary.cluster

import com.amap.api.maps.model.LatLng

/**
 * @ClassName ClusterItem
 **/
data class ClusterItem(
        val position: LatLng,
        /** 车辆id */
        val carId: String,
        /** 车照片地址 */
        val carImg: String,
        /** 车辆状态 */
        val state: String,
        /** 车头朝向 */
        val carDrct: String,
        /** 车辆名称 */
        val carName: String,
        /** 车牌 */
        val carPlate: String,
        /** 车辆速度 */
        val speed: String
)
