/*
 * Mutable holder of two integer values, light and wiper.
 */
package com.qc31.gd_gps.entity

data class ActionData(var light: Int = 0,
                      var wiper: Int = 0) {
}
