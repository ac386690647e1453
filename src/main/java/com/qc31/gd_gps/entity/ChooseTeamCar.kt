package com.qc31.gd_gps.entity

/**
 * Only videos is nullable, yet its default is an empty string, not null.
 */
data class ChooseTeamCar(
    val pid:String ="",
    val carId:String ="",
    val carNum:Int = 0,
    val teamId:String ="",
    val carName:String = "",
    val carPlate:String ="",
    val teamName:String = "",
    val iconLink:String ="",
    val accState:String = "",
    val state:String = "",
    val videos:String? ="",
    val isVideo:Boolean = false
) {
    /** Set when the row is tapped in the car chooser, whose confirm returns it. */
    var isSelected: Boolean = false
}
