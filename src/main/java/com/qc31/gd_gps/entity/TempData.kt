/*
 * One timed sample of mile and speed; tampA and tampB default to null.
 */
package com.qc31.gd_gps.entity

class TempData(
    val time: String,
    val tampA : String?= null,
    val tampB : String?= null,
    val mile:Float,
    val speed:Float){
}
