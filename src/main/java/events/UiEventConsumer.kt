package events

import android.app.Activity
import app.analytics.LoadingDialogHelper
import app.base.BaseActivity
import app.rx.Consumer2
import com.qc31.baselibrary.entity.ToastEntity

/**
 * Shows a screen's view-model events (a toast text, a toast resource or the loading flag) on that
 * screen; [kind] names the screen: 9 the fast-message web page, 13 add, 14 choose, 15
 * delete-other terminal, 17 add / modify charge, 18 query charge.
 */
class UiEventConsumer(private val activity: Activity, private val kind: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        val entity = value as ToastEntity
        if (activity is BaseActivity<*>) {
            activity.showToast(entity)
            return
        }
        // The same order as BaseActivity.showToast for a screen without that base.
        if (entity.toast.isNotEmpty()) {
            com.bumptech.glide.AppSession.showToast(activity, entity.toast)
        } else if (entity.toastId != 0) {
            com.bumptech.glide.AppSession.showToast(activity, entity.toastId)
        } else if (entity.isShowLoading) {
            LoadingDialogHelper.showLoadingDialog(activity)
        } else if (LoadingDialogHelper.alertDialog?.isShowing == true) {
            LoadingDialogHelper.alertDialog?.dismiss()
        }
    }
}
