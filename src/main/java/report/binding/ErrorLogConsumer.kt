/*
 * Logs only the message of errors from Rx streams, dropping the stack trace.
 */
package report.binding

import app.locale.Logger

import io.reactivex.rxjava3.functions.Consumer
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Logger.log(error.message)
    }
}
