/*
 * Holds two string lists, both empty by default; sysList is never null, but userList may be set to
 * null.
 */
package com.qc31.gd_gps.entity

import java.util.ArrayList

data class CmdNote (
        val sysList: List<String> = ArrayList(),
        val userList: List<String>? = ArrayList()
)
