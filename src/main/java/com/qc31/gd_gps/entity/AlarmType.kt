/*
 * Models an alarm category whose child entries each carry a mutable selection flag.
 */
package com.qc31.gd_gps.entity

data class AlarmType(
    val id: String = "",
    val name: String = "",
    var isAllChoose: Boolean = false,
    val children: List<Children>
) {
    /**
     * Toggling isChoose changes equals and hashCode, since data classes compare every constructor
     * property.
     */
    data class Children(
        val id: String = "",
        val name: String = "",
        var isChoose: Boolean = false
    )

}
