package listeners

/**
 * Told when a live player's stream (main/sub) button is pressed.
 */
fun interface RealListener {
    fun onStreamToggle()
}
