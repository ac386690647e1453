/*
 * Handles an emitted value according to kind. Kind 0 shows the value as a ToastEntity. Any other
 * kind ignores the value, sets the activity's result to OK through AppSession and finishes the
 * activity.
 */
package app.choose

import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.main.home.simple.FastChooseActivity

import io.reactivex.rxjava3.functions.Consumer
/**
 * Consumer that shows a toast or finishes the activity
 */
internal class FastChooseConsumer(private val activity: FastChooseActivity, private val kind: Int) : Consumer<Any> {

    override fun accept(p1: Any) {
        when (kind) {
            0 -> activity.showToast(p1 as ToastEntity)
            else -> {
                com.bumptech.glide.AppSession.setResultOk(activity)
                activity.finish()
            }
        }
    }
}
