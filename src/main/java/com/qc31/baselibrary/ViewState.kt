/*
 * Lists the display states a view can show, from loading to error.
 */
package com.qc31.baselibrary

/** 控件的显示状态 **/
enum class ViewState {
    LOADING,
    EMPTY,
    SHOW_CONTENT,
    NO_MORE_DATA,
    LOAD_MORE_FAILED,
    REFRESH_FAILED,
    ERROR
}
