/*
 * Single-field holder for the moditeam boolean flag.
 */
package com.qc31.gd_gps.entity

data class ChangeCarTeam(
        val moditeam:Boolean
)
