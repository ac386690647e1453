/*
 * Supplies the test and production base URLs that NetWorkApi chooses between.
 */
package com.qc31.netlibrary

interface IBaseUrl {

    //测试环境
    fun testUrl(): String

    //正式环境
    fun formalUrl(): String
}
