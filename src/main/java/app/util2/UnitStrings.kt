package app.util2

/**
 * The unit texts the screens append to numbers (distance, speed, time, counts), under the
 * several names the callers use.
 */
object UnitStrings {
    /* distance */
    @JvmField val kilometer = "km"
    @JvmField val kilometerUnit = "km"
    @JvmField val kmUnit = "km"
    @JvmField val mileUnit = "km"
    @JvmField val mile = "km"
    @JvmField val mileSuffix = "km"
    @JvmField val distanceUnit = "km"
    @JvmField val b = "km"
    @JvmField val meter = "m"
    @JvmField val meterUnit = "m"
    @JvmField val c = "m"

    /* speed */
    @JvmField val speedUnit = "km/h"
    @JvmField val speed = "km/h"
    @JvmField val speedSuffix = "km/h"
    @JvmField val unitString = "km/h"

    /* time */
    @JvmField val second = "s"
    @JvmField val secondUnit = "s"
    @JvmField val timeUnit = "s"
    @JvmField val minute = "min"

    /* counts */
    @JvmField val countUnit = " pcs"
    @JvmField val e = " pcs"
    @JvmField val timesUnit = "times"
    @JvmField val unitSuffix = ""

    /* sensor charts' right axis: mileage (ChartHelper's rightSeries1) and speed (rightSeries2) */
    @JvmField val unit1 = "km"
    @JvmField val unit2 = "km/h"
    /* temperature */
    @JvmField val tampA = "℃"
}
