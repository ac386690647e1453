/*
 * Wraps a list of legend items whose icon URL, state index and name all default to empty strings.
 */
package com.qc31.gd_gps.entity.monitor

import com.qc31.baselibrary.base.BaseEntity

data class LegendEntity(
    val list: List<ListBean>
) : BaseEntity() {

    data class ListBean(
        val iconUrl: String="",
        val stateIndex: String="",
        val name: String=""
    )
}
