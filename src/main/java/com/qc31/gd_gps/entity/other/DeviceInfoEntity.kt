/*
 * Wraps a list of device location records that defaults to empty.
 */
package com.qc31.gd_gps.entity.other

import com.qc31.baselibrary.base.BaseEntity

/*
*  描述：设备定位信息实体类
*/
data class DeviceInfoEntity(
    val list: List<Data> = arrayListOf()
) : BaseEntity() {
    /**
     * Each omitted argument takes its default: an empty string, an empty alarm list or 0; only
     * owner and ownerPhone accept null.
     */
    data class Data(
        val addr: String = "",
        val alarm: List<String> = listOf(),
        val carId: String = "",
        val name: String = "",
        val plate: String = "",
        val owner: String? ="",
        val ownerPhone: String? = "",
        val satl: Int = 0,
        val sgn: Int = 0,
        val state: Int = 0,
        val time: String = ""
    )
}
