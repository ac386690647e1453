package report.binding

import app.locale.Logger

/**
 * Logs only the throwable's message. The stack trace is dropped, and a null message is passed on
 * as null.
 */
object ErrorLogConsumer : t5.a_2<Throwable> {
    override fun accept(obj: Throwable) {
        Logger.log(obj.message)
    }
}
