package app.bus

class LiveDataBus {

    private val busMap: Lazy<MutableMap<String, BusMutableLiveData<Any?>>> =
        lazy { mutableMapOf() }

    companion object {
        val LOCK: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveDataBus() }
    }

    /**
     * Holders of the removed channel keep the old instance; the next with() call creates a fresh
     * one.
     */
    fun removeChannel(channel: String) {
        busMap.value.remove(channel)
    }

    /**
     * The first call creates the channel. Later calls return the same instance whatever type is
     * given, so a wrong type fails only on use.
     */
    fun <T> with(channel: String, type: Class<T>): BusMutableLiveData<T> {
        if (!busMap.value.containsKey(channel)) {
            busMap.value[channel] = BusMutableLiveData()
        }
        val unchecked = busMap.value[channel]!!
        @Suppress("UNCHECKED_CAST")
        return unchecked as BusMutableLiveData<T>
    }
}
