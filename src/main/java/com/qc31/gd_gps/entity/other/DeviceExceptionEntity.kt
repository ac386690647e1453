/*
 * Wraps a list of named counts that defaults to empty.
 */
package com.qc31.gd_gps.entity.other

import com.qc31.baselibrary.base.BaseEntity

/*
*  描述：设备异常实体类
*/
data class DeviceExceptionEntity(
    val list: List<Data> = arrayListOf()
) : BaseEntity() {
    /**
     * An omitted argument becomes 0 or an empty string.
     */
    data class Data(
        val count: Int = 0,
        val name: String = "",
        val real_name: String = ""
    )
}
