/*
 * Pairs two lists of strings, car and tmn, in one immutable value; neither list has a default.
 */
package com.qc31.gd_gps.entity

data class DeleteJson(val car: List<String>, val tmn: List<String>)
