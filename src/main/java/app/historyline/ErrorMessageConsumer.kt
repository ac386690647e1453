package app.historyline

import com.bumptech.glide.c_2
import app.rx.Consumer2

class ErrorMessageConsumer(val fragment: ItineraryFragment) : Consumer2<Any> {
    override fun accept(t: Any) {
        (t as Throwable).message?.let {
            c_2.E(it, fragment.requireContext())
        }
    }
}
