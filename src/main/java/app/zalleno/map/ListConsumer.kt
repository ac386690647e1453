/*
 * Casts each received value to an ArrayList and merges it into SystemMessageCache.
 */
package app.zalleno.map

import app.massage.SystemMessageCache
import app.rx.Consumer2

object ListConsumer : Consumer2<Any?> {
    override fun accept(value: Any?) {
        val messages = value as ArrayList<Any>
        SystemMessageCache.mergeMessages(messages)
    }
}
