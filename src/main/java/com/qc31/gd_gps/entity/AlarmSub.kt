/*
 * A selectable row for a multi-type adapter: itemType picks the view type, and isChoose is the
 * only mutable field.
 */
package com.qc31.gd_gps.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

 data class AlarmSub (
        val id:String,
        val name:String,
        var isChoose:Boolean,
        val pid:String,
        val position:Int,
        override val itemType:Int
    ) : MultiItemEntity
