/*
 * Pairs two nullable strings, model and iscUuid, so either may be absent.
 */
package com.qc31.gd_gps.entity

data class IntentParam(val model: String?, val iscUuid: String?)
