/*
 * Immutable data classes holding an update response: a status code, a time value and a result with
 * version details and a list of links.
 */
package com.qc31.gd_gps.entity

data class UpdateEntity (val status:Int,val time:Long,val result:Result) {

    data class Result(
        val links: List<Link>,
        val version:Int,
        val versionDate :String="",
        val versionName :String?="",
        val userId:String="",
        val updateDesc:String="") {
            /**
             * Only seq lacks a default, so every Link needs one; all other fields fall back to
             * empty strings.
             */
            data class Link(val name:String="",val seq:Int, val des:String="",val typeId:String="",val id:String="",val cfg:String="",val pack:String="",val brand:String=""  )
    }
}
