/*
 * Finishes the fragment's host activity, then resets the cache; both kind branches run the same
 * steps, so a value or an error ends the screen alike.
 */
package app.care

import app.locale.CacheManager
import app.rx.Consumer2

class FinishOnErrorConsumer(@JvmField val fragment: HomeFragment, @JvmField val kind: Int) : Consumer2<Any> {
    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                fragment.requireActivity().finish()
                CacheManager.resetCache()
            }
            else -> {
                fragment.requireActivity().finish()
                CacheManager.resetCache()
            }
        }
    }
}
