/*
 * Pairs two integer ids for a tab's title and image.
 */
package com.qc31.gd_gps.entity

data class CarTab(val tabTitleId: Int, val tabImgId: Int)
