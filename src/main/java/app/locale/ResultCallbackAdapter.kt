package app.locale

import androidx.activity.result.ActivityResultCallback
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands an activity result on to the app's handler: an ActivityResultCallback, a Consumer or a
 * function of the result. kind is kept for the callers' form.
 */
class ResultCallbackAdapter<T>(private val callback: Any, private val kind: Int = 0) : ActivityResultCallback<T> {

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: T) {
        when (callback) {
            is ActivityResultCallback<*> -> (callback as ActivityResultCallback<T>).onActivityResult(result)
            is Consumer<*> -> (callback as Consumer<T>).accept(result)
            is Function1<*, *> -> (callback as (T) -> Any?).invoke(result)
        }
    }
}
