package com.qc31.baselibrary.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings

object NetUtil {
    /** Whether a network is connected (the listeners receive this as their argument). */
    fun isAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Opens the system's wireless settings. */
    fun openWirelessSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
