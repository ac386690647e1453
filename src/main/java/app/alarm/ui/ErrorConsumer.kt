/*
 * A Consumer2 for Throwable that does nothing with the error it receives.
 */
package app.alarm.ui

import app.rx.Consumer2

/**
 * 忽略错误
 */
object ErrorConsumer : Consumer2<Throwable> {
    override fun accept(v: Throwable) {
    }
}
