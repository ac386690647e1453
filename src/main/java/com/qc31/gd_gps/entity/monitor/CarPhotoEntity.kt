/*
 * Holds a list of car photo strings on the shared base entity.
 */
package com.qc31.gd_gps.entity.monitor

import com.qc31.baselibrary.base.BaseEntity

data class CarPhotoEntity(
    val list:List<String>
):BaseEntity()
