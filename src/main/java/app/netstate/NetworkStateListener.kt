package app.netstate

/** Told whether the network is available (true) when the connection changes. */
interface NetworkStateListener {
    fun showLoadingDialog(boolean: Boolean)
}
