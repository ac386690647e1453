/*
 * Pairs a title with an integer imgId and has no behaviour.
 */
package com.qc31.gd_gps.entity

data class WholeTab(val title: String, val imgId: Int) {
}
