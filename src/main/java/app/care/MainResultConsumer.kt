/*
 * Handles three kinds of result for the main activity: kind 0 fills and shows the arrears dialog
 * from an ArrearsNotice, kind 1 opens the car scan screen with a QrCode, and any other kind shows
 * a throwable's message as a toast. Each branch casts obj to the type its kind expects, so an
 * object of another type throws ClassCastException.
 */
package app.care

import android.content.Intent
import android.text.Html
import android.text.Spanned
import app.rx.Consumer2
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.Expire
import com.qc31.gd_gps.entity.QrCode
import com.qc31.gd_gps.ui.main.home.home.MainActivity
import com.qc31.gd_gps.ui.main.other.scan.ScanCarActivity

class MainResultConsumer(@JvmField val activity: MainActivity, @JvmField val kind: Int) : Consumer2<Any> {
    override fun accept(obj: Any) {
        when (kind) {
            0 -> {
                val arrearsNotice = obj as ArrearsNotice
                // The dialog is dismissed first, so it stays closed when both lists are empty.
                activity.arrearsDialog.dismiss()
                val carExpire: List<Expire> = arrearsNotice.expire
                val carWillExpire: List<Expire> = arrearsNotice.willExpire
                if (carExpire.isNotEmpty() || carWillExpire.isNotEmpty()) {
                    // Builds a styled message from the two counts, e.g. 2 expired and 3 expiring
                    // cars show as big blue numbers 2 and 3 between grey labels.
                    val fromHtml: Spanned = Html.fromHtml(
                        "<font color='#333333'>" + activity.getString(R.string.cars_expired_label) +
                            "</font><font color='#2461f7'><big> " + carExpire.size +
                            " </big></font><font color='#333333'>" + activity.getString(R.string.cars_expiring_label) +
                            "</font></font><font color='#2461f7'><big> " + carWillExpire.size +
                            " </big></font><font color='#666666'>" + activity.getString(R.string.cars_expire_renew_tip) +
                            "</font>"
                    )
                    activity.arrearsDialog.binding.tvContent.text = fromHtml
                    activity.arrearsNotice = arrearsNotice
                    // The dialog is shown only while the activity is not finishing and is not
                    // already showing, so repeated results don't stack a second show.
                    if (!activity.isFinishing && !activity.arrearsDialog.isShowing) {
                        activity.arrearsDialog.showAtLocation(activity.window.decorView, 0, 0, 0)
                    }
                }
            }
            1 -> {
                val qrCode = obj as QrCode
                val intent = Intent(activity, ScanCarActivity::class.java)
                intent.putExtra("data", qrCode)
                activity.startActivity(intent)
            }
            else -> {
                // A null message becomes an empty string for the toast.
                val message = (obj as Throwable).message
                com.bumptech.glide.AppSession.showToast(activity, message ?: "")
            }
        }
    }
}
