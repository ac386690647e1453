/*
 * Immutable holder for toast text, a numeric message id and a loading flag.
 */
package com.qc31.baselibrary.base

data class ToastEntity /** 构造函数 */
constructor(
    /** 代表Toast消息内容  */
    val toast: String = "",
    /** 提示消息的id  */
    val toastId: Int = 0,
    /** 是否在Loading  */
    val isShowLoading: Boolean = false
)
