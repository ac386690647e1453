/*
 * Immutable record of descriptive and link fields for one released version.
 */
package com.qc31.gd_gps.entity

/**
 * Every field is nullable and defaults to an empty string, so omitted arguments become empty text,
 * not null.
 */
data class Version(
    val id: String? = "",
    val desc: String? = "",
    val url2: String? = "",
    val prjName: String? = "",
    val name: String? = "",
    val seq: String? = "",
    val date: String? = "",
    val type: String? = "",
    val url: String? = "",
    val version: String? = "",
    val qr: String? = ""
)
