/*
 * Holds a count and two names; the count defaults to zero and the names to empty strings.
 */
package com.qc31.gd_gps.entity

data class DeviceExc(val count: Int = 0, val name: String = "", val real_name: String = "")
