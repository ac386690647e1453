/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.qc31.gd_gps.utils

class AlarmsHandle
