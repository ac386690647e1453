/*
 * Describes a file by its id, name and suffix, each defaulting empty.
 */
package com.qc31.gd_gps.entity.main

data class FilesEntity(
    val id: String = "",
    val name: String = "",
    val suffix: String = ""
)
