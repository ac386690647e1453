package app.data

/** Takes each value an observed LiveData hands to ObserverDispatcher kind 2. */
interface ValueReceiver {
    fun receive(value: Any?)
}
