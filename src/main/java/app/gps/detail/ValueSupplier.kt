/*
 * Produces a value on demand according to kind, either by invoking a wrapped provider or by
 * returning the wrapped object cast to the fragment type that kind expects. Kinds 7, 9, 11 and the
 * even kinds 14 to 28 invoke a nested ValueSupplier, so suppliers can be chained. Kinds 0 to 5 and
 * 12 invoke the other provider types.
 */
package app.gps.detail

import app.alarm.AlarmCarFragment
import app.alarm.AlarmTypeCarFragment
import app.alarm2.VideoAlarmFragment
import app.alarm2.ControllerFragment
import fee.FeeDriverFragment
import fee.FeeOtherFragment
import fee.RepairFeeFragment
import fee.TrafficFeeFragment
import fee.CarYearFeeFragment
import fee.InsureFeeFragment
import fee.OilAddFragment
import app.monitor.list.MonitorListFragment
import app.realvideo.FragmentSource
import app.vehicle.FragmentProviderLambda
import app.carinfo.RequireActivityOwner
import app.carinfo.SignRemindViewModelLambda

class ValueSupplier(val value: Any, val kind: Int) : () -> Any {
    /**
     * A value that does not match its kind throws ClassCastException when invoked, not at
     * construction; any kind below 0 or above 28 expects a VideoAlarmFragment.
     */
    override fun invoke(): Any = when(kind) {
        0, 1 -> (value as ActivityStoreProvider).invoke()
        2, 3 -> (value as FragmentProviderLambda).invoke()
        4 -> (value as RequireActivityOwner).invoke()
        5 -> (value as SignRemindViewModelLambda).invoke()
        6 -> value as MonitorListFragment
        7 -> (value as ValueSupplier).invoke()
        8 -> value as AlarmTypeCarFragment
        9 -> (value as ValueSupplier).invoke()
        10 -> value as AlarmCarFragment
        11 -> (value as ValueSupplier).invoke()
        12 -> (value as FragmentSource).invoke()
        13 -> value as CarYearFeeFragment
        14 -> (value as ValueSupplier).invoke()
        15 -> value as FeeDriverFragment
        16 -> (value as ValueSupplier).invoke()
        17 -> value as InsureFeeFragment
        18 -> (value as ValueSupplier).invoke()
        19 -> value as OilAddFragment
        20 -> (value as ValueSupplier).invoke()
        21 -> value as FeeOtherFragment
        22 -> (value as ValueSupplier).invoke()
        23 -> value as RepairFeeFragment
        24 -> (value as ValueSupplier).invoke()
        25 -> value as TrafficFeeFragment
        26 -> (value as ValueSupplier).invoke()
        27 -> value as ControllerFragment
        28 -> (value as ValueSupplier).invoke()
        else -> value as VideoAlarmFragment
    }

}
