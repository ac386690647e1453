/*
 * Holds a list of alarm detail records, each describing one vehicle alarm with its driver, plate,
 * speed, address, time, rule and three coordinate pairs, all kept as strings.
 */
package com.qc31.gd_gps.entity.monitor

import com.qc31.baselibrary.base.BaseEntity

/**
 * Unlike the count entity, this class and its nested record do not implement Parcelable. Every
 * record field has an empty-string default except fjNum, which is nullable and has no default, so
 * callers must pass it explicitly.
 */
data class AlarmDetailEntity(val list: List<AlarmInfoEntity>) : BaseEntity() {
    /**
     * 警情详情实体
     */
    data class AlarmInfoEntity(
            /**
             * 司机电话
             */
            val drvPhone1: String = "",
            /**
             * 车辆id
             */
            val carId: String = "",
            val fjNum: String?,
            /**
             * 车速
             */
            val speed: String = "",
            /**
             * 报警名称
             */
            val alarmName: String = "",
            /**
             * 报警位置
             */
            val addr: String = "",
            /**
             * 经度原来
             */
            val lng: String = "",
            /**
             * 车牌号
             */
            val carPlate: String = "",

            val blng: String = "",
            val glat: String = "",
            /**
             * 司机名字
             */
            val drvName1: String = "",
            val blat: String = "",
            /**
             * 报警的时间
             */
            val time: String = "",
            val glng: String = "",
            /**
             * 报警方式
             */
            val ruleName: String = "",
            /**
             * 车辆名称
             */
            val carName: String = "",
            /**
             * 报警的类型
             */
            val alarmType: String = "",
            /**
             * 纬度
             */
            val lat: String = ""

    )
}
