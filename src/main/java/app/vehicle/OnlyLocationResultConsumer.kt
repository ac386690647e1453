/*
 * Handles three kinds of results on the only-location screen, chosen by index. Index 0 takes an
 * arrears notice and shows a popup with its counts. Index 1 takes a message list and sets the
 * fragment's message flag. Any other index treats the value as a Throwable and shows its message
 * as a toast. Each branch casts t directly, so a value of the wrong type for its index throws
 * ClassCastException.
 */
package app.vehicle

import android.text.Html
import com.qc31.amap.ui.mode.OnlyLocationActivity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.ArrearsNotice
import io.reactivex.rxjava3.functions.Consumer

class OnlyLocationResultConsumer(
    private val activity: OnlyLocationActivity,
    private val index: Int
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (index) {
            0 -> {
                val notice = t as ArrearsNotice
                // The dialog is dismissed first, so it stays closed when both lists are empty, and
                // it is only refilled and reopened below when either list has entries.
                this.activity.noticeDialog.dismiss()
                val expireArrears = notice.expire
                val willArrears = notice.willExpire
                if (expireArrears.isNotEmpty() || willArrears.isNotEmpty()) {
                    val title = this.activity.getString(R.string.arrears_prompt_title)
                    val tip1 = this.activity.getString(R.string.arrears_prompt_tip1)
                    val tip2 = this.activity.getString(R.string.arrears_prompt_tip2)
                    val expireCount = expireArrears.size
                    val willCount = willArrears.size
                    // Example: 2 expired and 5 soon-to-expire entries render the title, a large
                    // blue 2, tip1, a large blue 5 and then tip2.
                    val htmlText = "<font color='#333333'>" + title + "</font>" +
                            "<font color='#2461f7'><big> " + expireCount + " </big></font><font color='#333333'>" +
                            tip1 + "</font>" +
                            "</font><font color='#2461f7'><big> " + willCount + " </big></font><font color='#666666'>" +
                            tip2 + "</font>"
                    this.activity.noticeDialog.binding.tvContent.text = Html.fromHtml(htmlText)
                    // Only a notice with at least one entry is stored on the activity.
                    this.activity.arrearsNotice = notice
                    // Showing is skipped while the activity is finishing, and also when the popup
                    // is already visible, so it is never shown twice.
                    if (!this.activity.isFinishing && !this.activity.noticeDialog.isShowing) {
                        this.activity.noticeDialog.showAtLocation(this.activity.window.decorView, 0, 0, 0)
                    }
                }
            }
            1 -> {
                val list = t as List<*>
                if (list.isNotEmpty()) {
                    // 消息弹窗只弹出一次
                    if (this.activity.isFirstMessage && !this.activity.isFinishing) {
                        this.activity.isFirstMessage = false
                        this.activity.messagePopup.show(this.activity.window.decorView, list, 0)
                    }
                    // The message flag is set on every non-empty list, even after the popup has
                    // already been shown once.
                    this.activity.multiVehicleFragment.setHasMessage(true)
                } else {
                    this.activity.multiVehicleFragment.setHasMessage(false)
                }
            }
            else -> {
                val e = t as Throwable
                // A Throwable with no message is shown as the text "null".
                com.bumptech.glide.AppSession.showToast(this.activity, e.message.toString())
            }
        }
    }
}
