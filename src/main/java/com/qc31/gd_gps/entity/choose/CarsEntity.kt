package com.qc31.gd_gps.entity.choose

import com.qc31.baselibrary.base.BaseEntity

/**
 * 车辆列表实体类
 */
data class CarsEntity(
    val list: List<ListBean>
) : BaseEntity() {
    /**
     * Every field has a default except videos, which may be null but must still be passed
     * explicitly when building a ListBean.
     */
    data class ListBean(
        val stateCn: String = "",//状态
        val icon: String = "",
        val carId: String = "",//车
        val iconLink: String = "",//车辆图标地址
        val videos: String?,//多媒体数量
        val state: String = "",//状态
        val carName: String = "",//业务名称
        val tmnNo: String = "",//终端id
        val teamId: String = "",//业务组id
        val acc: String = "",//0->  感应0 ,ACC-开 ,GPS-开
        val simCard: String = "",//sim卡号
        val isVideo: Boolean = false,//是否为主动安全设备车辆 true->是
        val carPlate: String = "",//车牌
    )
}
