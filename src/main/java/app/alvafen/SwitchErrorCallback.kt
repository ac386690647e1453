/*
 * Handles a failure signal for a stream request. Whatever the error type, and ignoring the
 * received value, it logs a fixed message through Logger only when the request was a SWITCH
 * action; every other action is dropped silently.
 */
package app.alvafen

import app.locale.Logger
import app.realvideo.RealVideoAction
import app.rx.Consumer2

class SwitchErrorCallback(action: RealVideoAction, errorType: Int) : Consumer2<Any> {

    val action: RealVideoAction

    val errorType: Int

    init {
        this.action = action
        this.errorType = errorType
    }

    override fun accept(value: Any) {
        when(errorType) {
            0 -> {
                if(this.action == RealVideoAction.SWITCH) {
                    Logger.show(" \u5207\u6362\u7801\u6d41\u5931\u8d25")
                }
            }
            else -> {
                if(this.action == RealVideoAction.SWITCH) {
                    Logger.show(" \u5207\u6362\u7801\u6d41\u5931\u8d25")
                }
            }
        }
    }

}
