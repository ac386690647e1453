/*
 * Rx consumer for the outcome of a photo-view-model request. Num 0 sets hasPending to true, clears
 * changed and posts true to errorLive. Any other num reads t as a Throwable, toasts its message,
 * clears hasPending and posts false. Both paths end uploading and the loading state.
 */
package fee



import io.reactivex.rxjava3.functions.Consumer
class FeeRequestCallback(val owner: PhotoViewModelBase, private val num: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        when (num) {
            0 -> {
                owner.hasPending = true
                owner.uploading = false
                owner.setLoading(false)
                owner.errorLive.postValue(true)
                owner.changed = false
            }

            else -> {
                owner.uploading = false
                owner.setLoading(false)
                (t as Throwable).message?.let {
                    owner.showToast(it)
                }
                owner.hasPending = false
                owner.errorLive.postValue(false)
            }
        }
    }
}
