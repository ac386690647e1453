/*
 * A broadcast receiver that, on each connectivity-change broadcast, tells every listener in the
 * shared companion list whether the active network is available, through showLoadingDialog.
 */
package app.netstate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            listeners.forEach { listener ->

                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                // No active network counts as disconnected.
                val isConnected = activeNetwork?.isAvailable ?: false
                listener.showLoadingDialog(isConnected)
            }
        }
    }

    companion object {
        val instance = NetworkChangeReceiver()

        val listeners = ArrayList<NetworkStateListener>()

        /** Lock held while the listener list changes. */
        val dispatcher = Any()
    }
}
