/*
 * Forwards each message unchanged to LogBackend.log.
 */
package app.net

import app.log.LogBackend

object AppLogger {
    fun log(message: String) {
        LogBackend.log(message)
    }
}
