/*
 * Receives the result of an identity-image request for IdentityInfoActivity. With type 0 the value
 * must be an IdentityImg, whose two URLs are loaded into the driver-photo and real-photo views.
 * Any other type expects a Throwable and shows its message in a Toast. Both paths first hide the
 * progress indicator.
 */
package pelvetra

import android.widget.Toast
import app.binding3.IdentityInfoBinding
import app.di.ViewUtils
import com.qc31.gd_gps.entity.IdentityImg
import com.qc31.gd_gps.ui.main.report.identity.IdentityInfoActivity

import io.reactivex.rxjava3.functions.Consumer
class IdentityImageConsumer(
    val activity: IdentityInfoActivity,
    val type: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> {
                // A value of any other class makes this cast throw ClassCastException.
                val it = value as IdentityImg
                activity.showProgress(false)
                // Null URLs are passed on as empty strings.
                ViewUtils.loadUrlFromActivity(
                    (activity.binding as IdentityInfoBinding).ivDriverPhoto, activity, it.preDrvPicUrl ?: "")

                ViewUtils.loadUrlFromActivity(
                    (activity.binding as IdentityInfoBinding).ivRealPhoto, activity, it.picUrl ?: "")
            }
            else -> {
                val err = value as Throwable
                activity.showProgress(false)
                Toast.makeText(activity, err.message ?: "", 1).apply {
                    setGravity(17, 0, 0)
                }.show()
            }
        }
    }
}
