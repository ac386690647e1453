package app.monitor.alldata

/** An alarm type with its count on the dashboard's alarm tabs. */
typealias AlarmState = com.qc31.gd_gps.entity.AlarmInfo
