/*
 * Holds a list of configuration entries, each tying a name and unit to two codes, with every
 * string defaulting to empty.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

public data class AnalogCfgEntity constructor(
    public val list: List<CfgInfoEntity>,
) : BaseEntity() {
    public data class CfgInfoEntity constructor(
        public val unit: String = "",
        public val analogCode: String = "",
        public val mnIndex: String = "",
        public val name: String = "",
    )
}
