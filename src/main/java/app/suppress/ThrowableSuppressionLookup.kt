/*
 * Looks up Throwable's public addSuppressed(Throwable) method once by reflection, when the object
 * is first used. addSuppressedMethod is null if the method is not found.
 */
package app.suppress

import java.lang.reflect.Method

object ThrowableSuppressionLookup {
    // Resolved once; null when the runtime has no addSuppressed(Throwable).
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull { method ->
            method.name == "addSuppressed" &&
                method.parameterTypes.singleOrNull() == Throwable::class.java
        }
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
