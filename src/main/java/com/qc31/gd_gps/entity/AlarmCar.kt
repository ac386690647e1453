/*
 * Tally of alarms for one car.
 */
package com.qc31.gd_gps.entity

data class AlarmCar(
    val carPlate: String = "",
    val carName: String = "",
    val num: Int,
    val carId: String = ""
) : Comparable<AlarmCar> {
    override fun compareTo(other: AlarmCar): Int {
        // Counts sort highest first: for nums 5 and 2 this gives 2 - 5 = -3, so 5 comes first.
        return other.num - this.num
    }
}
