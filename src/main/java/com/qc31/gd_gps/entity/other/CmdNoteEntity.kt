/*
 * Holds system and user string lists; the user list may be null.
 */
package com.qc31.gd_gps.entity.other

import com.qc31.baselibrary.base.BaseEntity

data class CmdNoteEntity(
    val sysList: List<String> = arrayListOf(),
    val userList: List<String>? = arrayListOf()
): BaseEntity()
