/*
 * Holds one immutable snapshot built from four nested value types: alarm trend points, offline
 * counts, per-state counts and grouped alarm lists. As data classes, they get structural equals,
 * hashCode, copy and componentN.
 */
package com.qc31.gd_gps.entity

data class AllData(
        val alarmTrends: List<AlarmTrend>,
        val offlineMap: OfflineMap,
        val stateDetails: List<StateDetail>,
        val alarmGroups:AlarmGroups
)
{
    /**
     * Each point pairs a Float value with a day label that defaults to an empty string.
     */
    data class AlarmTrend(
            val nums: Float,
            val day: String = ""
    )

    data class OfflineMap(
            val offNum3: Int,
            val offNum2: Int,
            val offNum1: Int,
            val offNum3day: Int,
            val offNum7day: Int,
            val offNumLong: Int
    )



    /**
     * All counts are strings. Four nullable fields default to "0", while the others are non-null
     * and default to an empty string.
     */
    data class StateDetail(
            val totalNum: String = "",
            val accOnNum: String? = "0",
            val accOffNum: String? = "0",
            val stopNum: String = "",
            val storageNum: String = "",
            val runNum: String = "",
            val alarmNum: String = "",
            val nogpsNum: String = "",
            val offNum: String = "",
            val onNum: String = "",
            val invalidNum: String = "",
            val noGpsNum: String? = "0",
            val expireNum: String? = "0"
    )

    /**
     * Nothing here ties each Int field to the size of the matching AlarmInfo list.
     */
    data class AlarmGroups(
            val adass:List<AlarmInfo>,
            val normals:List<AlarmInfo>,
            val videos:List<AlarmInfo>,
            val normal:Int,
            val adas:Int,
            val video:Int
           )
}
