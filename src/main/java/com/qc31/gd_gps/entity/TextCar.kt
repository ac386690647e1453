/*
 * Holds a car for a text send; state starts as SendStatus.WAITING and is its only mutable field.
 */
package com.qc31.gd_gps.entity

import com.qc31.gd_gps.ui.main.other.text.SendStatus

data class TextCar(
    val carId: String,
    val plate: String,
    val name: String,
    val online: Boolean,
    val tmnKey: String?,
    var state: SendStatus = SendStatus.WAITING
)
