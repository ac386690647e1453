/*
 * Selectable, indexed command group whose named Children end in command/description pairs.
 */
package com.qc31.gd_gps.entity

data class SmsCmdInfo(
    val children: List<Children>,
    val name: String = "",
    var isChoose: Boolean = false, // 是否被选择了
    var index: Int = 0, // 序号
    var id: String = ""
) {
    /**
     * Here Children means the nested class, so this lists cmd/desc entries.
     */
    data class Children(
        val children: List<Children>,
        val name: String = ""
    ) {
        data class Children(
            val cmd: String = "",  // 指令文本
            val desc: String = ""  // 描述文本
        )
    }
}
