/*
 * Broadcast receiver that relays connectivity-change broadcasts to a shared list of listeners.
 * init registers the single companion-held receiver on the application for CONNECTIVITY_ACTION.
 * Each matching broadcast calls every listener with the result of NetUtil.isAvailable for the
 * context. Adding and removing listeners take the companion's lock, so the list is only changed
 * under that lock.
 */
package com.qc31.baselibrary.network

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class NetChangerReceiver : BroadcastReceiver() {
    companion object {
        private val receiver = NetChangerReceiver()
        private val listeners = ArrayList<OnNetChangerListener>();

        /**
         * Listeners receive nothing until this has been called.
         */
        fun init(application: Application) {
            application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        @Synchronized
        fun addListener(listener: OnNetChangerListener) {
            listeners.add(listener)
        }

        @Synchronized
        fun removeListener(listener: OnNetChangerListener) {
            listeners.remove(listener);
        }
    }


    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            // Copying the list under the same Companion lock that the @Synchronized methods use
            // lets a listener add or remove listeners during dispatch without disturbing this
            // loop.
            for (it in synchronized(Companion) { listeners.toList() }) {
                it.onDisconnect(NetUtil.isAvailable(context))
            }
        }
    }
}
