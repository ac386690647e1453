package app.locale

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * Whether the app config of the server was loaded after login (true) or the saved settings stand
 * in for it (false). Late subscribers get the latest value.
 */
object StateFlag {

    class Flag {
        internal val processor: BehaviorProcessor<Boolean> = BehaviorProcessor.create()

        fun emit(value: Boolean) = processor.onNext(value)

        fun e(value: Boolean) = emit(value)
    }

    @JvmField
    val configLoaded = Flag()

    /** The flag's values, for subscribers. */
    @JvmStatic
    val source: Flowable<Boolean> get() = configLoaded.processor.hide()
}
