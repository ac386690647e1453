/*
 * Pairs a name string with a value string; both are read-only.
 */
package com.qc31.gd_gps.entity

data class NameValue(val name: String, val value: String)
