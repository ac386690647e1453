/*
 * Receives menu ids and extra menus each time DataHandle.initMenuItems runs.
 */
package com.qc31.gd_gps.common

import com.qc31.gd_gps.entity.login.LoginEntity

interface DataCallback {
    fun callback(menuIds:  List<String>?, extmenu: List<LoginEntity.Extmenu>?)
}
