/*
 * Click callbacks for navigation and actions, flagged by isMain, plus message count updates.
 */
package com.qc31.gd_gps.interfaces

interface NavigationListener {

    fun onActionClick(isMain: Boolean)

    fun onMessageNumber()

    fun onNavigationClick(isMain: Boolean)

}
