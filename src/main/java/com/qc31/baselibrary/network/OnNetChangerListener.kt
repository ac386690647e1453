/*
 * Listener for connectivity changes; only onDisconnect must be implemented, and onNetChange
 * defaults to doing nothing.
 */
package com.qc31.baselibrary.network

interface OnNetChangerListener {
    fun onDisconnect(isDisconnect: Boolean);
    fun onNetChange() {}
}
