/*
 * Holds a list of readings, each with unit, time and two values, where only realValue may be null.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

public data class AnalogEntity constructor(
    public val list: List<InfoEntity>,
) : BaseEntity() {
    public data class InfoEntity constructor(
        public val unit: String = "",
        public val time: String = "",
        public val moniValue: String = "",
        public val realValue: String?,
    )
}
