/*
 * Holds system and user note lists; only userNote may be null.
 */
package com.qc31.gd_gps.entity

data class AlarmNote(
    val sysNote: List<String> = mutableListOf(),
    val userNote: List<String>? = mutableListOf()
)
