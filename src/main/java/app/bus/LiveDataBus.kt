/*
 * Keeps a map of named BusMutableLiveData channels, created lazily. The companion holds one shared
 * bus that get(), getInstance(), bus and push all use. Every lookup helper (getChannel,
 * getMessage, get and the untyped with) goes through with(channel, type), so the first request for
 * a name creates its channel and later requests return that same object. The type argument only
 * sets the generic cast: a channel is stored once and is never checked against the type a later
 * caller asks for.
 */
package app.bus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class LiveDataBus {

    val bus: Lazy<MutableMap<String, BusMutableLiveData<Any?>>> =
        lazy { mutableMapOf() }

    val map: MutableMap<String, BusMutableLiveData<Any?>> get() = bus.value

    companion object {
        /**
         * Built on first access under a lock, so concurrent first calls still share one bus.
         */
        val LOCK: LiveDataBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveDataBus() }

        @JvmStatic
        fun get(): LiveDataBus = LOCK

        @JvmStatic
        fun getInstance(): LiveDataBus = LOCK

        /** Same bus as get(). */
        val bus: LiveDataBus get() = LOCK

        /** Posts value on the channel named key. */
        @JvmStatic
        fun push(key: String, value: Any?) {
            LOCK.with(key).post(value)
        }
    }

    fun removeChannel(channel: String) {
        bus.value.remove(channel)
    }

    fun removeAll() {
        bus.value.clear()
    }

    fun <T> with(channel: String, type: Class<T>): BusMutableLiveData<T> {
        // The existence check and the insert run together under this bus's monitor, so two threads
        // asking for a new name get the same channel.
        val unchecked = synchronized(this) {
            if (!bus.value.containsKey(channel)) {
                bus.value[channel] = BusMutableLiveData()
            }
            bus.value[channel]!!
        }
        @Suppress("UNCHECKED_CAST")
        return unchecked as BusMutableLiveData<T>
    }

    fun with(channel: String): BusMutableLiveData<Any?> = with(channel, Any::class.java) as BusMutableLiveData<Any?>

    fun <T> getChannel(channel: String, type: Class<T>): BusMutableLiveData<T> = with(channel, type)

    fun <T> getMessage(channel: String, type: Class<T>): BusMutableLiveData<T> = with(channel, type)

    fun <T> get(channel: String, type: Class<T>): BusMutableLiveData<T> = with(channel, type)
}

/**
 * A channel of the bus. observe() delivers only values set after the observer was added;
 * observeStick() also delivers the value the channel already holds.
 */
class BusMutableLiveData<T> : MutableLiveData<T>() {
    /**
     * Counts setValue calls; postValue values are counted too, because LiveData hands them to
     * setValue on the main thread.
     */
    private var version = 0
    private val wrappers = mutableMapOf<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val start = version
        // Example: version is 3 when observe runs, so start is 3; the value held now is dispatched
        // while version is still 3 and dropped, while the next setValue makes version 4 and is
        // delivered.
        val wrapper = Observer<T> { if (version > start) observer.onChanged(it) }
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // observe registered a wrapper, so the wrapper is what LiveData must remove; an observer
        // with no entry, such as one added via observeStick, is removed as is.
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        // Also drops any entry whose wrapper is the given observer, which covers LiveData removing
        // a wrapper itself when its owner's lifecycle ends.
        wrappers.values.removeAll { it === observer }
        super.removeObserver(wrapper)
    }

    /**
     * Bypasses the version wrapper, so removeObserver finds no entry for this observer.
     */
    fun observeStick(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    fun post(value: T) = postValue(value)

    fun postStickyData(value: T) = postValue(value)

    fun k(value: T) = postValue(value)
}
