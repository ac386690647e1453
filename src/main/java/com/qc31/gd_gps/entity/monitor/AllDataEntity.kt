/*
 * Holds a monitoring summary as immutable data classes: alarm trend points, three offline counts,
 * state counts, and alarm groups split into three lists, each with an integer beside it. Only
 * AlarmTrend has behavior, an ordering by its value.
 */
package com.qc31.gd_gps.entity.monitor

import com.qc31.baselibrary.base.BaseEntity

data class AllDataEntity(
    val alarmTrends: List<AlarmTrend>,
    val offlineMap: OfflineMap,
    val stateDetails: List<StateDetail>,
    val alarmGroups: AlarmGroups
) : BaseEntity() {

    data class AlarmTrend(
        val nums: Float,
        val day: String=""
    ) : Comparable<AlarmTrend> {
        /**
         * Sorting with this puts larger nums first. For example, this 2.0 against other 5.0 gives
         * 5 - 2 = 3, so this sorts after. Fractions are dropped, so 3.9 and 3.2 compare as equal
         * even though data-class equality tells them apart.
         */
        override fun compareTo(other: AlarmTrend): Int {
            return other.nums.toInt()-this.nums.toInt()
        }

    }

    data class OfflineMap(
        val offNum3: Int,
        val offNum2: Int,
        val offNum1: Int
    )

    /**
     * Counts are kept as strings that default to empty, and only the two acc fields may also be
     * null.
     */
    data class StateDetail(
        val totalNum: String="",
        val accOnNum: String?="",
        val accOffNum: String?="",
        val stopNum: String="",
        val storageNum: String="",
        val runNum: String="",
        val alarmNum: String="",
        val nogpsNum: String="",
        val offNum: String="",
        val onNum: String="",
        val invalidNum: String=""
    )

    data class AlarmGroups(
        val adass: List<Adas>,
        val normals: List<Normal>,
        val videos: List<Video>,
        val normal: Int,
        val adas: Int,
        val video: Int
    ) {
        data class Adas(
            val id: String="",
            val iconLink: String="",
            val name: String="",
            val value: String=""
        )

        data class Normal(
            val id: String="",
            val iconLink: String="",
            val name: String="",
            val value: String=""
        )

        data class Video(
            val id: String="",
            val iconLink: String="",
            val name: String="",
            val value: String=""
        )
    }
}
