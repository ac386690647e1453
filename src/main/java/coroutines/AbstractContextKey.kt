/*
 * Combines the dispatcher base and Closeable into one abstract internal type.
 */
package coroutines

import java.io.Closeable

internal abstract class AbstractContextKey : DispatcherBase(), Closeable
