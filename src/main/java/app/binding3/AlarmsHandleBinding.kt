package app.binding3

/** The alarm handling page's binding, under the name AlarmsHandleActivity uses. */
typealias AlarmsHandleBinding = ActivityHandleAlarmBinding
