/*
 * Holds help content as two lists, system and question, where each entry has an id, title and
 * detail plus a list of child entries that add pid and pic strings.
 */
package com.qc31.gd_gps.entity.menu

import com.qc31.baselibrary.base.BaseEntity

data class HelpsEntity(
        val system: List<System>,
        val question: List<Question>
) : BaseEntity() {
    /**
     * Every string field defaults to empty, but children has no default, so a list must be given
     * whenever an entry is built.
     */
    data class System(
            val id: String = "",
            val detail: String = "",
            val title: String = "",
            val children: List<Children>
    ) {
        data class Children(
                val id: String = "",
                val detail: String = "",
                val title: String = "",
                val pid: String = "",
                val pic: String = ""
        )
    }

    data class Question(
            val id: String = "",
            val detail: String = "",
            val title: String = "",
            val children: List<Children>
    ) {
        /**
         * This is a separate type from System.Children despite identical fields, so one cannot be
         * passed where the other is expected.
         */
        data class Children(
                val id: String = "",
                val detail: String = "",
                val title: String = "",
                val pid: String = "",
                val pic: String = ""
        )
    }
}
