package app.monitor.list

/** Which fields the car list rows show (the list monitor's filter), under the name the list adapter uses. */
typealias ShowFlagsConfig = app.monitor.simple.MonitorSettings
