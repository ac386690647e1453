/*
 * Pairs a driver's name and phone; both are nullable.
 */
package com.qc31.gd_gps.entity

data class Driver(val driverName: String?, val driverPhone: String?)
