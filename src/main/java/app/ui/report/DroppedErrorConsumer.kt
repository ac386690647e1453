package app.ui.report

import io.reactivex.rxjava3.functions.Consumer

/** ResultConsumer kind 16: a failed background refresh of the running cars (home screens) is dropped. */
class DroppedErrorConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        t as Throwable
    }
}
