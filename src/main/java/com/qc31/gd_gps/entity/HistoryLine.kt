/*
 * Holds one history query result as plain data: a CountData summary, lists of alarm, location,
 * overspeed, stop and run records, and an optional itinerary list. No methods live here. Almost
 * every value is a String, so callers must convert numbers, times and coordinates themselves.
 */
package com.qc31.gd_gps.entity

/**
 * 历史返回实体类
 */
data class HistoryLine(
        val alarmData: List<AlarmData>,
        val countData: CountData,
        val locations: List<Location>,
        val overspeedData: List<OverspeedData>,
        val stopData: List<StopData>,
        val runData: List<RunData>,
        val itinerary: List<Itinerary>?
) {
    /**
     * mediaDetail is nullable, so readers must handle a missing media list as well as an empty
     * one.
     */
    data class AlarmData(
            val addr: String,
            val alarmType: String,
            val blat: String,
            val blng: String,
            val glat: String,
            val glng: String,
            val lat: String,
            val lng: String,
            val long: String,
            val solveTime: String,
            val speed: String,
            val startTime: String,
            val mediaDetail: ArrayList<AlarmMedia>?
    )
    /**
     * avgMove and totalLong are the only nullable totals and need a null check before use.
     */
    data class CountData(
            val avgSpeed: String,
            val gpsSize: String,
            val maxSpeed: String,
            val mile: String,
            val moveLong: String,
            val stopLong: String,
            val avgMove: String?,  //移动平均速度
            val totalLong: String? //总时长
    )
    /**
     * dmile is the only var in the whole class, so a point's increment can be overwritten after
     * construction. The five st lists are all nullable.
     */
    data class Location(
            val addr: String,
            val blat: String,
            val blng: String,
            val drct: String,
            val drctCn: String,
            val glat: String,
            val glng: String,
            val lat: String,
            val lng: String,
            val mile: String,
            val satl: String,
            val speed: String,
            val time: String,
            //里程(增量)
            var dmile: String,
            val st1: List<NameValue>?,
            val st2: List<NameValue>?,
            val st3: List<NameValue>?,
            val st4: List<NameValue>?,
            val st5: List<NameValue>?
    )
    /**
     * Unlike StopData, each record names both a start and an end address.
     */
    data class OverspeedData(
            val blat: String,
            val blng: String,
            val endAddr: String,
            val endTime: String,
            val glat: String,
            val glng: String,
            val lat: String,
            val lng: String,
            val long: String,
            val maxSpeed: String,
            val mile: String,
            val startAddr: String,
            val startTime: String
    )
    /**
     * The address field is named add here, not addr, so mapping addresses across record types must
     * use this name.
     */
    data class StopData(
            val add: String,
            val blat: String,
            val blng: String,
            val dmile: String,
            val endTime: String,
            val glat: String,
            val glng: String,
            val lat: String,
            val lng: String,
            val long: String,
            val mile: String,
            val startTime: String
    )
    /**
     * dmile is nullable here, unlike in StopData and Location.
     */
    data class RunData(
            val endAddr: String,
            val endTime: String,
            val long: String,
            val mile: String,
            val dmile: String?,
            val startAddr: String,
            val startTime: String
    )
    /**
     * Only this type holds numeric fields: Int speeds and mileages, and Double coordinates. It is
     * reached through the nullable itinerary list.
     */
    data class Itinerary(
            val avgSpeed: Int,//行程平均速度
            val desc:String,
            val eaddr:String,  //End 地点名称
            val elat:Double,   //纬度
            val elng:Double,   //经度
            val emile:Int,
            val etime:String,
            val maxSpeed:Int,  //最高速度
            val mile:Int,      //行程里程
            val saddr:String,  //Start 地点名称
            val slat:Double,   //纬度
            val slng:Double,   //经度
            val smile:Int,     //车总里程
            val stime:String  //开始时间
    )
}
