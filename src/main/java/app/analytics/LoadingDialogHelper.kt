/*
 * Shows one app-wide loading dialog that cannot be cancelled and has a spinning image, and reuses
 * it while the same activity stays alive. The dialog, its rotation animator and a weak reference
 * to the owning activity live in shared fields. showLoadingDialog rebuilds all three when the
 * activity has changed or is finishing, then restarts the animator if it is stopped and shows the
 * dialog. Dismissing the dialog cancels the animator that was built with it.
 */
package app.analytics

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qc31.gd_gps.R
import java.lang.ref.WeakReference

object LoadingDialogHelper {
    @JvmField
    var alertDialog: AlertDialog? = null
    @JvmField
    var loadingAnimator: ObjectAnimator? = null
    /**
     * Held weakly so the shared object does not keep a destroyed activity from being garbage
     * collected.
     */
    @JvmField
    var activityWeakReference: WeakReference<Activity>? = null

    @JvmStatic
    fun showLoadingDialog(activity: Activity) {
        val string = activity.getString(R.string.refresh_loading)
        // An early return while visible keeps repeated calls from rebuilding the dialog or
        // restarting the spin.
        if (alertDialog?.isShowing == true) return

        val weakRef = activityWeakReference
        val weakActivity = weakRef?.get()

        // Rebuild the dialog when none exists or its activity is gone, finishing or another screen
        if (alertDialog == null || weakRef == null || weakActivity == null || weakActivity.isFinishing || weakActivity !== activity) {
            activityWeakReference = WeakReference(activity)
            val builder = AlertDialog.Builder(activity, R.style.loading_dialog)
            val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_loading, null)
            builder.setView(inflate)
            
            val textView = inflate.findViewById<TextView>(R.id.tvText)
            val imageView = inflate.findViewById<ImageView>(R.id.ivLoading)

            // The old animator repeats forever, so it is cancelled before the field is replaced;
            // otherwise the previous image keeps rotating.
            loadingAnimator?.cancel()
            loadingAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
            loadingAnimator?.repeatCount = ValueAnimator.INFINITE
            loadingAnimator?.duration = 2000L
            loadingAnimator?.start()
            // This local copy lets the dismiss listener cancel only the animator made with this
            // dialog, even after the shared field points to a newer one.
            val animator = loadingAnimator

            textView.text = string
            builder.setCancelable(false)
            builder.setOnDismissListener { animator?.cancel() }
            alertDialog = builder.create()
        }
        
        // A dismiss cancels the animator, which leaves isStarted false, so showing the cached
        // dialog again restarts the spin.
        if (loadingAnimator?.isStarted == false) loadingAnimator?.start()
        alertDialog?.show()
    }

    /** The shared dialog under the name its callers read. */
    @JvmStatic
    val dialog: AlertDialog? get() = alertDialog
}
