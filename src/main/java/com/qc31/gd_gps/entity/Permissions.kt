/*
 * Pairs a permission with a label and description, plus an optional second permission and an
 * isOpen flag.
 */
package com.qc31.gd_gps.entity

data class Permissions(
        val permission: String, //"android.permission.CAMERA"
        val type: String,       //"相机"
        val desc: String,
        val permission2: String = "",
        var isOpen: Boolean = false
)
