/*
 * Base response fields: rspCode and rspDesc, which defaults to a failure message.
 */
package com.qc31.baselibrary.base

open class BaseEntity constructor(var rspCode: String = "", var rspDesc: String? = "失败原因未返回")
