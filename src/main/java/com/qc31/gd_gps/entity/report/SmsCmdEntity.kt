package com.qc31.gd_gps.entity.report

import com.qc31.baselibrary.base.BaseEntity

/**
 * @description sms指令实体
 */
data class SmsCmdEntity(
    val list: List<InfoEntity>
) : BaseEntity() {

    /**
     * Three-level tree: command type, then sub-type, then the commands with their descriptions.
     */
    data class InfoEntity(
        val children: List<Children>,
        val name: String = ""//类型
    ) {

        data class Children(
            // the nested Children class holding the commands
            val children: List<InfoEntity.Children.Children>,
            val name: String = ""//子类型
        ) {
            data class Children(
                val cmd: String = "",//指令
                val desc: String = ""//指令说明
            )
        }
    }
}
