/*
 * Pairs a title with an Int image id, with no data-class equality.
 */
package com.qc31.gd_gps.entity.other

class CostEntryEntity(

    val title: String, //标题
    val imageId: Int //图片
)
