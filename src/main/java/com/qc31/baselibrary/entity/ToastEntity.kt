/*
 * Holds one toast message, its id, and whether loading shows.
 */
package com.qc31.baselibrary.entity

data class ToastEntity(
        val toast: String = "",
        val toastId: Int = 0,
        val isShowLoading: Boolean = false
)
