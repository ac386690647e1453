/*
 * Nested data classes describe an update response: a status and time wrap a Result with version
 * details and a list of Links. Fields without defaults must always be supplied.
 */
package com.qc31.gd_gps.entity.main

data class UpdateEntity(
    val status: Int,
    val time: Long,
    val result: Result
) {
    data class Result(
        val links: MutableList<Link>,
        val version: Int,
        val versionDate: String = "",
        val userId: String = "",
        val updateDesc: String = ""
    ) {
        data class Link(
            val name: String = "",
            val seq: Int,
            val des: String = "",
            val typeId: String = "",
            val id: String = "",
            val cfg: String = "",
            val pack: String = "",
            val brand: String = ""
        )
    }
}
