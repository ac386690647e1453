/*
 * Requests the plate-color dictionary and caches its list in colors when the request succeeds;
 * failures are only logged.
 */
package com.qc31.gd_gps.utils

import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.entity.com.DictionaryEntity
import com.qc31.gd_gps.net.ServiceHelper

object NetDataUtil {

    var colors: List<DictionaryEntity.PlateColor>? = null

    fun getColor() {
        // colors stays null, or keeps its earlier list, until a response arrives, so readers must
        // handle null.
        ServiceHelper.instance.repository
            .getDictionary("PLATE_COLOR")
            .subscribe({
                        colors = it.PLATE_COLOR
            }, {
                MLog.e("报错了" + it.message)
            })
    }

}
