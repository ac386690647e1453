/*
 * Handles values from several activity streams, with type choosing the branch and the type each
 * value is cast to. Branches drive the arrears notice popup, the talk-call controls, the message
 * panel and toasts, or finish the activity. A value of the wrong type fails its cast with an
 * exception. Most branches read or change state held on CarsModeActivity, such as its popups,
 * flags and binding.
 */
package app.vehicle

import com.qc31.gd_gps.R
import android.text.Html
import app.locale.CacheManager
import app.locale.Logger
import app.realvideo.PopupState
import app.realvideo.TalkManager
import app.rx.Consumer2
import com.bumptech.glide.AppSession
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.entity.ArrearsNotice

class CarsModeEventConsumer(
    val activity: CarsModeActivity,
    val type: Int
) : Consumer2<Any?> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                val arrearsNotice = t as ArrearsNotice
                // Dismissed first, so when both lists are empty the popup stays hidden and the
                // stored notice is left unchanged.
                activity.noticePopup.dismiss()
                val expire = arrearsNotice.expire
                val willExpire = arrearsNotice.willExpire
                if (expire.isNotEmpty() || willExpire.isNotEmpty()) {
                    val expired = activity.getString(R.string.Expired)
                    val andItWill = activity.getString(R.string.AndItWill)
                    val expire_time = activity.getString(R.string.expire)
                    // The counts of expired and soon-to-expire items sit between the localized
                    // phrases as enlarged, coloured spans.
                    val spanned = Html.fromHtml("<font color='#333333'>$expired</font><font color='#2461f7'><big> " + expire.size + " </big></font><font color='#333333'>" + andItWill + "</font></font><font color='#2461f7'><big> " + willExpire.size + " </big></font><font color='#666666'>" + expire_time + "</font>")
                    activity.noticePopup.binding.tvContent.text = spanned
                    activity.arrearsNotice = arrearsNotice
                    // Not shown while the activity is finishing or the popup is already up, so no
                    // window opens on a closing activity and none is shown twice.
                    if (!activity.isFinishing && !activity.noticePopup.isShowing()) {
                        activity.noticePopup.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0)
                    }
                }
            }

            1 -> {
                // A null state falls into the empty else branch and does nothing.
                val popupState = t as PopupState?
                when (popupState) {
                    PopupState.FAILURE -> {
                        activity.mapControls.setStatus(R.string.call_failed)
                        activity.mapControls.dismiss()
                    }

                    PopupState.OPEN -> {
                        activity.mapControls.showAt(activity.getWindow().getDecorView())
                        activity.mapControls.setStatus(R.string.cancel_connecting)
                    }

                    PopupState.CLOSE -> {
                        activity.mapControls.setStatus(R.string.call_timed_out)
                    }

                    PopupState.SUCCESS -> {
                        activity.mapControls.bindChannel(TalkManager.channelSuffix)
                        // After the channel is bound, a follow-up task is posted to run 3000 ms
                        // later through a view in the info binding.
                        activity.mInfoVB.listView2.postDelayed(CarsModeTaskRunnable(activity, 4), 3000)
                    }

                    else -> {}
                }
            }

            2 -> {
                TalkManager.stopTalk()
                activity.mapControls.dismiss()
            }

            3 -> activity.mapControls.update(t as Int)

            4 -> AppSession.showToast(activity, t as String)

            // Types 5 and 6 do the same thing: finish the activity and abort the cache manager.
            5 -> {
                activity.finish()
                CacheManager.abort()
            }

            6 -> {
                activity.finish()
                CacheManager.abort()
            }

            7 -> {
                val list = t as List<*>
                Logger.log("+++++++++++++++++++++++++++++++++++++++++$list")
                if (list.isNotEmpty()) {
                    Logger.log("+++++++++++++++++++++++++++++++++++++++++" + (activity.readyToShow && !activity.isFinishing()))
                    // readyToShow is cleared before showing, so the detail panel opens at most
                    // once until the flag is set again, while the arrow and dot below still update
                    // for every list.
                    if (activity.readyToShow && !activity.isFinishing()) {
                        activity.readyToShow = false
                        activity.detailPanelLazy.value.show(activity.getWindow().getDecorView(), list, 0)
                    }
                    activity.binding.itemMessage.setArrowVisible(true)
                    // 0 and 8 are View.VISIBLE and View.GONE, so the unread dot shows only while
                    // the list is non-empty.
                    activity.binding.ivMessageDot.setVisibility(0)
                } else {
                    activity.binding.itemMessage.setArrowVisible(false)
                    activity.binding.ivMessageDot.setVisibility(8)
                }
            }

            8 -> AppSession.showToast(activity, (t as Throwable).message.toString())

            else -> {
                val toastEntity = t as ToastEntity
                activity.showToast(toastEntity)
            }
        }
    }
}
