/*
 * Models alarm types as groups, each holding child types, with mutable selection flags on groups
 * and children.
 */
package com.qc31.gd_gps.entity.alarm

import com.qc31.baselibrary.base.BaseEntity

data class AlarmTypeEntity(
    val list: ArrayList<ListBean>
) : BaseEntity() {
    data class ListBean(
        val id: String = "",
        val name: String = "",
        var isAllChoose: Boolean = false,
        val children: List<Children>
    ) {
        /**
         * isChoose alone is var, so selection toggles in place while id and name stay fixed.
         */
        data class Children(
            val id: String = "",
            val name: String = "",
            var isChoose: Boolean = false
        )
    }
}
