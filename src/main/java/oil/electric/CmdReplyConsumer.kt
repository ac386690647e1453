/*
 * Turns the outcome of a command request into view-model updates: a toast, clearing isSending and
 * loading, and putting the send label back on the button. Indexes 0 and 2 cast the value to a
 * CmdReply and indexes 1 and above cast it to a Throwable. The click handler pairs 0 with 1 and 2
 * with 3, one pair per command kind; the branches of each kind do the same steps.
 */
package oil.electric

import app.core.CmdReplyCodes
import app.rx.Consumer2
import app.listener2.AppContextHolder
import app.locale.Logger
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.CmdReply

// Even indexes handle a command reply, odd indexes handle its error
class CmdReplyConsumer(private val viewModel: OilElectricViewModel, private val index: Int) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (index) {
            0 -> {
                val reply = value as CmdReply
                Logger.log("*********" + reply.rspCode + "  " + CmdReplyCodes.messages()[reply.rspCode])
                // The reply's rspCode is looked up in the CmdReplyCodes message table; a code with
                // no entry falls back to the command_no_reply string, and reading that string
                // needs the application context, so an unset context throws here instead.
                var message: String? = CmdReplyCodes.messages()[reply.rspCode]
                if (message == null) {
                    val context = AppContextHolder.appContext
                        ?: throw Exception("appContext  not initialized")
                    message = context.getString(R.string.command_no_reply)
                }
                viewModel.toast(message)
                viewModel.isSending = false
                // postValue hands the value to the main thread, so this works on whatever thread
                // the reply arrives.
                viewModel.loading.postValue(false)
                viewModel.buttonText.onNext(R.string.command_send)
            }
            1 -> {
                val error = value as Throwable
                viewModel.isSending = false
                viewModel.loading.postValue(false)
                // A Throwable without a message produces an empty toast text.
                viewModel.toast(error.message ?: "")
                viewModel.buttonText.onNext(R.string.command_send)
            }
            2 -> {
                val reply = value as CmdReply
                Logger.log("*********" + reply.rspCode + "  " + CmdReplyCodes.messages()[reply.rspCode] + " ")
                var message: String? = CmdReplyCodes.messages()[reply.rspCode]
                if (message == null) {
                    val context = AppContextHolder.appContext
                        ?: throw Exception("appContext  not initialized")
                    message = context.getString(R.string.command_no_reply)
                }
                viewModel.toast(message)
                viewModel.isSending = false
                viewModel.loading.postValue(false)
                viewModel.buttonText.onNext(R.string.command_send)
            }
            else -> {
                val error = value as Throwable
                viewModel.isSending = false
                viewModel.loading.postValue(false)
                viewModel.toast(error.message ?: "")
                viewModel.buttonText.onNext(R.string.command_send)
            }
        }
    }
}
