/*
 * Pairs an Int title id with a mutable java.util.ArrayList of MenuNo keys.
 */
package com.qc31.gd_gps.entity

import java.util.ArrayList

data class AllMenuCfg(val titleId:Int,val keys:ArrayList<MenuNo>)
