/*
 * Handles the outcome of the track command. Code 0 looks up the reply's rspCode in the signal
 * level name table and shows the result as a toast, while any other code shows the throwable's
 * message. Both paths reset the tracking flag, the tracking state and the button text.
 */
package temporary

import app.core.ServerUrls
import app.listener2.AppContextHolder
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CmdReply

class TemporaryReplyConsumer(private val holder: TemporaryViewModel, private val table: Int) : Consumer2<Any> {
    override fun accept(item : Any) {
        when (table ){
            0 -> {
                val reply = item  as CmdReply
                var message = ServerUrls.getSignalLevelNames().get(reply.rspCode) as String?
                if (message == null) {
                    val context = AppContextHolder.appContext ?: throw Exception("appContext  not initialized")
                    message = context.getString(R.string.command_no_reply)
                }
                holder.showToast(message)
                holder.isTracking = false
                holder.trackingState.update(false)
                holder.buttonTextRes().emit(R.string.command_send)
            }
            else ->{
                val e = item  as Throwable
                holder.isTracking = false
                holder.trackingState.update(false)
                // A throwable without a message shows an empty toast.
                holder.showToast(e.message ?: "")
                holder.buttonTextRes().emit(R.string.command_send)
            }
        }
    }
}
