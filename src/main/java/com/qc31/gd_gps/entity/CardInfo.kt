/*
 * Holds one vehicle's driving licence and road transport permit record, with reminder days,
 * validity dates and operator details.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardInfo(
                    val advanceRemindDays:Int,// 提前几天提醒
                    val atime:String = "",//操作时间
                    val auser:String = "",//操作人
                    val brandModel:String?,//品牌型号
                    val carId:String = "",//车辆ID
                    val cmpId:String = "",//企业ID
                    val drivingCode:String?,//行驶证编号
                    val effectiveTime:String? = "",//有效时间
                    val engineNumber:String?,//发动机号
                    val failureTime:String? = "",//失效时间
                    val businessScope:String?,//营业范围
                    val transportCode:String?,//道路运输证编号
                    val id:String = "",//ID
                    val remark:String?,//备注
                    val useNature:String?//使用性质
) : Parcelable
