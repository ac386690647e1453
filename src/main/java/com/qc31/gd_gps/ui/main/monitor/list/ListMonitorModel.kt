/*
 * Holds six show/hide flags for vehicle details in the list. Each flag is loaded from CacheMMKV at
 * construction with true as its default, and its setter writes the new value back. One shared
 * instance is created on first use.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import com.qc31.baselibrary.utils.CacheMMKV

import kotlin.LazyThreadSafetyMode

class ListMonitorModel {

    /**
     * 列表中车辆信息的显示隐藏
     */
    var timeShow = CacheMMKV.decodeBoolean("isTimeShow", true)
        /**
         * JvmName gives Java callers setTime instead of setTimeShow, and the other flags follow
         * the same pattern.
         */
        @JvmName("setTime")
        set(value) {
            field = value
            // The field is updated before persisting, so later reads see the new value
            // immediately.
            CacheMMKV.encode("isTimeShow", value)
        }

    var stateShow = CacheMMKV.decodeBoolean("isStateShow", true)
        @JvmName("setState")
        set(value) {
            field = value
            CacheMMKV.encode("isStateShow", value)
        }
    var speedShow = CacheMMKV.decodeBoolean("isSpeedShow", true)
        @JvmName("setSpeed")
        set(value) {
            field = value
            CacheMMKV.encode("isSpeedShow", value)
        }
    var driverShow = CacheMMKV.decodeBoolean("isDriverShow", true)
        @JvmName("setDriver")
        set(value) {
            field = value
            CacheMMKV.encode("isDriverShow", value)
        }
    var mileShow = CacheMMKV.decodeBoolean("isMileShow", true)
        @JvmName("setMile")
        set(value) {
            field = value
            CacheMMKV.encode("isMileShow", value)
        }

    var runStopShow = CacheMMKV.decodeBoolean("isRunStopShow", true)
        @JvmName("setRunStop")
        set(value) {
            field = value
            CacheMMKV.encode("isRunStopShow", value)
        }

    companion object {
        /**
         * SYNCHRONIZED keeps a single instance even when the first access comes from several
         * threads at once.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ListMonitorModel()
        }
    }

}
