/*
 * Builds the main-thread dispatcher once, on first access to the object. init reads the processor
 * count and a system property, then takes the first MainDispatcherFactory from a one-item list and
 * throws IllegalStateException if there is none. It then wraps a handler on the main looper in a
 * HandlerDispatcher.
 */
package app.reduce

import android.os.Looper
import app.android.HandlerDispatcher
import app.android.HandlerUtils
import app.android.MainDispatcherFactory
import java.util.ServiceConfigurationError

/**主线程调度程序*/
public object MainDispatcherHolder
{
    /**主线程调度程序实例*/
    @JvmField
    public val main: HandlerDispatcher

    init {
        //读取以触发类初始化
        SystemProps.processorCount
        val fastServiceLoader = try {
            System.getProperty("kotlinx.coroutines.fast.service.loader")
        } catch (e: SecurityException) {
            null
        }
        fastServiceLoader?.toBoolean()
        val iterator = try {
            listOf(MainDispatcherFactory()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        val factories = iterator.asSequence().toList().iterator()
        var factory: MainDispatcherFactory? = null
        if (factories.hasNext()) {
            factory = factories.next()
            if (factories.hasNext()) {
                do {
                    factories.next()
                } while (factories.hasNext())
            }
        }
        if (factory == null) {
            throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
        }
        // If no main looper exists, initialization fails with IllegalStateException.
        val mainLooper = Looper.getMainLooper() ?: throw IllegalStateException("The main looper is not available")
        main = HandlerDispatcher(HandlerUtils.createHandler(mainLooper), false)
    }
}
