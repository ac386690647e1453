/*
 * Shows a thrown error's message as a toast in the fragment's context; an error whose message is
 * null shows nothing.
 */
package app.historyline

import com.bumptech.glide.AppSession
import app.rx.Consumer2

class ErrorMessageConsumer(val fragment: ItineraryFragment) : Consumer2<Any> {
    override fun accept(t: Any) {
        (t as Throwable).message?.let {
            AppSession.showToast(it, fragment.requireContext())
        }
    }
}
