/*
 * Lists regions, each with a name, shape, id and car strings, and has no parcel support.
 */
package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

data class RegionCarsEntity(val list: List<InfoEntity> = arrayListOf()) : BaseEntity(){
    data class InfoEntity(val regionName:String="",val carList:List<String>,val regionShape:String="",val regionId:String="")
}
