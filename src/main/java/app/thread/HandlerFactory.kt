/*
 * Creates Handlers whose messages are asynchronous. createMainHandler picks a reflective route by
 * API level. The companion init builds one for the main looper when the class loads and wraps it
 * in MainHandlerFactoryComposite; a failure there is discarded.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

abstract class HandlerFactory {
    companion object{

        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // Built once when the class loads; a failure is swallowed.
            runCatching {
                MainHandlerFactoryComposite(createMainHandler(Looper.getMainLooper()), false)
            }.getOrNull()
        }

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // createAsync is a static factory from API 28, so it is invoked with a null receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Older releases use the hidden (Looper, Callback, Boolean) constructor; if it is
            // absent, a plain synchronous Handler is returned instead.
            val declaredConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            // The true argument marks the handler asynchronous, and the callback is null.
            return declaredConstructor.newInstance(looper, null, true)
        }
    }
}
