/*
 * Holds a fixed key with a value that can be reassigned later.
 */
package com.qc31.gd_gps.entity

data class KeyValue(val key: String, var value: String)
