/*
 * Consumes values from a reactive stream for the simple-mode screen, with type deciding how the
 * value is cast and handled. Type 0 fills and shows the arrears notice, type 1 updates the message
 * indicators and may show the message popup, type 2 shows an error as a toast, and type 3 and
 * every other type finish the activity and clear the cache.
 */
package app.vehicle

import android.text.Html
import app.rx.Consumer2
import app.locale.CacheManager
import com.bumptech.glide.AppSession
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ArrearsNotice
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup

class SimpleModeResultConsumer(
   val activity: SimpleModeActivity,
   val type: Int
) : Consumer2<Any> {
   override fun accept(t: Any) {
      when (this.type) {
         0 -> {
            val arrearsNotice = t as ArrearsNotice
            // The dialog is dismissed first and shown again only when at least one list is
            // non-empty, so two empty lists leave it closed.
            activity.noticeDialog.dismiss()
            val expire = arrearsNotice.expire
            val willExpire = arrearsNotice.willExpire
            if (!expire.isEmpty() || !willExpire.isEmpty()) {
               val device = activity.getString(R.string.device)
               val arrearsText1 = activity.getString(R.string.arrears_str_1)
               val arrearsText2 = activity.getString(R.string.arrears_str_2)
               val expireCount = expire.size
               val willExpireCount = willExpire.size
               // With 2 expired and 0 soon-expiring devices, the text reads device, a large blue
               // 2, the first arrears text, a large blue 0, then the second arrears text.
               val spanned = Html.fromHtml(
                  StringBuilder().append("<font color='#333333'>").append(device).append("</font><font color='#2461f7'><big> ").append(expireCount).append(" </big></font><font color='#333333'>")
                     .append(arrearsText1).append("</font></font><font color='#2461f7'><big> ").append(willExpireCount)
                     .append(" </big></font><font color='#666666'>").append(arrearsText2).append("</font>")
                     .toString()
               )
               activity.noticeDialog.binding.tvContent.setText(spanned)
               // The notice is stored on the activity only when it has entries to show.
               activity.arrearsNotice = arrearsNotice
               // Showing is skipped when the activity is finishing or the dialog is already open,
               // which avoids a second show of the same popup.
               if (!activity.isFinishing() && !activity.noticeDialog.isShowing()) {
                  activity.noticeDialog.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0)
               }
            }
         }

         1 -> {
            val list = t as List<*>
            if (!list.isEmpty()) {
               // Clearing resumed means the popup appears at most once until the activity sets
               // resumed back to true; the indicators below are still updated each time.
               if (activity.resumed && !activity.isFinishing()) {
                  activity.resumed = false
                  val popup = activity.tipDialog.value as MessagePopup
                  val decorView = activity.getWindow().getDecorView()
                  popup.show(decorView, list, 0)
               }

               activity.binding.mineItem3.setArrowVisible(true)
               activity.binding.imageView2.setVisibility(0)
            } else {
               activity.binding.mineItem3.setArrowVisible(false)
               activity.binding.imageView2.setVisibility(8)
            }
         }

         2 -> {
            val error = t as Throwable
            // A throwable with no message gives the text "null", since toString on a null String?
            // returns "null".
            AppSession.showToast(activity, error.message.toString())
         }

         3 -> {
            // The cast only checks the type; the bean's contents are not read.
            t as HBaseBean
            activity.finish()
            CacheManager.clear()
         }

         else -> {
            t as Throwable
            activity.finish()
            CacheManager.clear()
         }
      }
   }
}
