/*
 * Holds the service loaders, fixed on first access to a single AndroidServiceLoader; if creating
 * it fails, the error is rethrown as ServiceConfigurationError.
 */
package app.reduce

import app.android.AndroidServiceLoader
import app.core.IServiceLoader
import java.util.ServiceConfigurationError

/**已加载的服务列表*/
public object ServiceLoaderHolder {
    @JvmField
    public val services: List<IServiceLoader>

    init {
        val iterator = try {
            listOf<IServiceLoader>(AndroidServiceLoader()).iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        services = iterator.asSequence().toList()
    }
}
