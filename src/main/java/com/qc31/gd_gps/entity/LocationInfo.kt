/*
 * Holds one record of named fields as a Kotlin data class, with no behavior beyond the equals,
 * hashCode, toString, copy and component functions a data class provides.
 */
package com.qc31.gd_gps.entity

/**
 * Only id, name, sgnType, type and switch are non-null. The var properties can change after
 * construction, and equals and hashCode include them, so an instance must not be mutated while it
 * serves as a key in a hash-based collection.
 */
data class LocationInfo(val dataType: String?,
                        var factor: Double?,
                        val id: String,
                        val length: String?,
                        val name: String,
                        var offset: Int?,
                        val seq: Int?,
                        val sgnType: String,
                        val signType: Int?,
                        val start: Int?,
                        val type: String,
                        val alarm: String?,
                        var kvs: String?,
                        var unit: String?,
                        val pid: String?,
                        val premise: String?,
                        val gcount: String?,
                        val exp: String?,
                        var maximum: Int?,
                        var minimum: Int?,
                        var switch: Int,
                        var verror: Double?,
                        var vinvalid: Double?
        )
