/*
 * Holds app-wide runtime settings as mutable fields that start with these defaults and can be
 * reassigned from anywhere in the process.
 */
package com.qc31.baselibrary.utils

/**
 * APP运行参配置
 */

object BuildConfigs {
    // 版本号
    var VERSION_CODE: Int = 0
    var VERSION_NAME: String = ""
    var IP: String = ""
    var PORT:String = ""
    var DEBUG: Boolean = true
    var ISCOMPANY:Boolean = false
    var ISHIDE:Boolean = false
    var DefaultLanguage:String ="en_Us"


}
