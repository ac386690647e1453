package app.monitor.simple

import app.storage.MmkvHolder

/**
 * Which fields the car lists and car details show, as saved by the list monitor's filter
 * (ListMonitorClickHandler: "isSpeedShow", "isMileShow", ...). Every field is shown until the user
 * hides it.
 */
class MonitorSettings {
    var isTimeShow = MmkvHolder.getBoolean("isTimeShow", true)
    var isStateShow = MmkvHolder.getBoolean("isStateShow", true)
    var isSpeedShow = MmkvHolder.getBoolean("isSpeedShow", true)
    var isDriverShow = MmkvHolder.getBoolean("isDriverShow", true)
    var isMileShow = MmkvHolder.getBoolean("isMileShow", true)
    var isRunStopShow = MmkvHolder.getBoolean("isRunStopShow", true)
    var isOilShow = MmkvHolder.getBoolean("isOilShow", true)
    var isWaterShow = MmkvHolder.getBoolean("isWaterShow", true)
    var isTempShow = MmkvHolder.getBoolean("isTempShow", true)
    var isDempShow = MmkvHolder.getBoolean("isDempShow", true)
    var isLoadShow = MmkvHolder.getBoolean("isLoadShow", true)

    /* The same flags under the names of the detail lists. */
    val showSpeed: Boolean get() = isSpeedShow
    val showMile: Boolean get() = isMileShow
    val showDriver: Boolean get() = isDriverShow
    val showDrvSign: Boolean get() = isDriverShow
    val showRunStop: Boolean get() = isRunStopShow
    val showState: Boolean get() = isStateShow

    /* The sensor status columns st1..st5: oil, water, temperature, humidity, load. */
    val showSt1: Boolean get() = isOilShow
    val showSt2: Boolean get() = isWaterShow
    val showSt3: Boolean get() = isTempShow
    val showSt4: Boolean get() = isDempShow
    val showSt5: Boolean get() = isLoadShow

    companion object {
        @JvmField
        val instanceLazy: Lazy<MonitorSettings> = lazy { MonitorSettings() }

        /** The shared settings, under the name the list adapter uses. */
        val instance: MonitorSettings get() = instanceLazy.value

        /** The shared settings, as the simple monitor's handlers fetch them. */
        @JvmStatic
        fun get(): MonitorSettings = instanceLazy.value
    }

    /* The flags under the names of the list monitor's rows. */
    val showTime: Boolean get() = isTimeShow
    val showMileage: Boolean get() = isMileShow
    val showRunTime: Boolean get() = isRunStopShow

    /* The flags under the names of the simple monitor's column switches. */
    var oilShow: Boolean get() = isOilShow; @JvmName("setOilShowColumn") set(value) { isOilShow = value }
    var waterShow: Boolean get() = isWaterShow; @JvmName("setWaterShowColumn") set(value) { isWaterShow = value }
    var tempShow: Boolean get() = isTempShow; @JvmName("setTempShowColumn") set(value) { isTempShow = value }
    var dempShow: Boolean get() = isDempShow; @JvmName("setDempShowColumn") set(value) { isDempShow = value }
    var loadShow: Boolean get() = isLoadShow; @JvmName("setLoadShowColumn") set(value) { isLoadShow = value }
    var stateShow: Boolean get() = isStateShow; @JvmName("setStateShowColumn") set(value) { isStateShow = value }
    var speedShow: Boolean get() = isSpeedShow; @JvmName("setSpeedShowColumn") set(value) { isSpeedShow = value }
    var driverShow: Boolean get() = isDriverShow; @JvmName("setDriverShowColumn") set(value) { isDriverShow = value }
    var mileShow: Boolean get() = isMileShow; @JvmName("setMileShowColumn") set(value) { isMileShow = value }
    var runStopShow: Boolean get() = isRunStopShow; @JvmName("setRunStopShowColumn") set(value) { isRunStopShow = value }
}
