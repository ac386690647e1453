/*
 * Holds one repair record for a vehicle as a Parcelable value, so it can be passed between Android
 * components. It carries the ticket time, contact, terminal and SIM details, an address, a range
 * value and three latitude/longitude pairs, all stored as strings.
 */
package com.qc31.gd_gps.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class RepairInfo(
                        val id: String="",
                        val carId: String="",
                        val tickTime: String?="",
                        val plate: String?="",
                        val tickPhone: String?="",
                        val tmnKey: String?="",
                        val tmnNo: String?="",
                        val tickName: String?="",
                        val auser: String="",
                        val simCard: String?="",
                        val tickDesc: String?="",
                        var range: Float?=0f,
                        val addr: String?="",
                        var lat: String?="",
                        var lng: String?="",
                        var glat: String?="",
                        var glng: String?="",
                        var blat: String?="",
                        var blng: String?="",
                        val imgs: ArrayList<String>
) : Parcelable
