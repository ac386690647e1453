/*
 * Holds one photo record's fields as strings, each defaulting to empty.
 */
package com.qc31.gd_gps.entity

data class PhotoInfo(
        val time: String = "",
        val reason: String = "",
        val speed: String = "",
        val link: String = "",
        val fullLink: String = "",
        val addr: String = ""
)
