/*
 * Team, owner and plate strings, three nullable Int times, count text and RennoMexInfo details.
 */
package com.qc31.gd_gps.entity

data class RennoMex(
    val teamName:String,
    val owner:String,
    val carPlate:String,
    val posiTime:Int?,
    val negaTime:Int?,
    val stopTime:Int?,
    val count:String,
    val detail:List<RennoMexInfo>
)
