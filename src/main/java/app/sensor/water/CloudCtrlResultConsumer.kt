package app.sensor.water

import app.rx.Consumer2

/**
 * Hides the loading indicator once a cloud control command answers "1" (ResultDispatcher kinds 11
 * and 23); showLoading is the view model's.
 */
class CloudCtrlResultConsumer(val showLoading: (Boolean) -> Unit) : Consumer2<Any> {
    override fun accept(e: Any) {
        // Only key "1" hides the loading indicator. Other keys are ignored.
        val eventKey = e as String
        if (eventKey == "1")
            showLoading(false)
    }
}
