/*
 * Models a response as nested immutable data classes, where a status code and time wrap one Result
 * that pairs a single Version with a list of Links.
 */
package com.qc31.gd_gps.entity.com

data class UpdataEntity(
    val status: Int,
    val time: Long,
    val result: Result
) {
    data class Result(
        //final可忽略不写
        val version: Version,
        val links: List<Link>

    ) {
        data class Version(
            val id: String,
            val versionDate: String,
            val version: String,//版本号
            val des: String,//描述
            val userId: String,//关联用户id
            val atime: String//创建时间
        )

        /**
         * The des field is typed Any, so it accepts any value.
         */
        data class Link(
            val name: String,
            val seq: Int,
            val des: Any,
            val typeId: String,
            val id: String,
            val cfg: String,
        )
    }
}
