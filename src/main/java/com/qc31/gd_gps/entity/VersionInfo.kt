/*
 * Immutable envelope pairing one nested Result with an integer status and a long time value.
 */
package com.qc31.gd_gps.entity

data class VersionInfo(
    val result: Result,
    val status: Int,
    val time: Long
) {
    /**
     * Version details inside the envelope, all non-null text except the integer type.
     */
    data class Result(
        val atime: String,
        val des: String,
        val id: String,
        val publishStatus: String,
        val type: Int,
        val userId: String,
        val version: String,
        val versionDate: String,
        val versionName: String,
        val webVersion: String
    )
}
