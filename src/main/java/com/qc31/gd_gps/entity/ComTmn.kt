/*
 * Holds a type code with an optional picture list that defaults to null, plus a KeyValue list that
 * defaults to empty.
 */
package com.qc31.gd_gps.entity

import java.util.ArrayList

data class ComTmn(
        val type:Int,
        val picMap:List<String>?=null,
        val keyValues: List<KeyValue> = ArrayList())
