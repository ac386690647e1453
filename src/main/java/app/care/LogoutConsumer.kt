package app.care

import app.locale.Logger
import io.reactivex.rxjava3.functions.Consumer

/** The server's answer to a log-out; the login screen is already open, so it is only logged. */
object LogoutConsumer {
    @JvmField
    val onNext = Consumer<Any?> { Logger.log("logout: $it") }

    @JvmField
    val onError = Consumer<Throwable> { Logger.log("logout failed: ${it.message}") }
}
