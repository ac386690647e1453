/*
 * Carries one event for an observer: a type code from the companion constants plus optional data
 * of any kind.
 */
package com.qc31.baselibrary.base

data class BehaviorEntity(
    /**
     * 0：toast事件，1：data事件，2：视图改变事件，3：请求错误事件
     */
    var type: Int = 0,
    /**
     * 事件携带数据
     */
    var data: Any? = null,
) {
    companion object {
        const val TYPE_TOAST = 0
        const val TYPE_DATA = 1
        const val TYPE_CHANGE = 2
        const val TYPE_ERROR = 3
    }
}
