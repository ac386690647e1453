/*
 * Receives events from a reactive stream and applies them to the multi-vehicle activity; kind, set
 * at construction, chooses both how the event value is cast and what it does. Kind 0 drives the
 * intercom popup through its PopupState steps, kind 1 hangs up, kind 2 updates by position, kind 3
 * shows a string as a toast and any other kind shows a ToastEntity.
 */
package app.zalleno.map

import app.realvideo.PopupState
import app.realvideo.TalkManager
import app.rx.Consumer2

import com.qc31.amap.R
import com.qc31.amap.ui.zalleno.MultiVehicleActivity
import com.qc31.baselibrary.entity.ToastEntity

class MultiVehicleEventConsumer(val activity: MultiVehicleActivity, val kind: Int):Consumer2<Any?> {

    override fun accept(t: Any?){
        when(kind){
            0-> {
                val data1 = t as PopupState?
                when(data1){
                    PopupState.FAILURE ->  MultiVehicleActivity.getMapBinding(activity).setStatus(R.string.loss_of_communication)

                    PopupState.CLOSE -> {
                        MultiVehicleActivity.getMapBinding(activity).setStatus(R.string.call_hang_up)
                        activity.talkDialog.value.dismiss()
                    }

                    PopupState.OPEN ->  {
                        MultiVehicleActivity.getMapBinding(activity).showAt(activity.window.decorView)
                        activity.talkDialog.value.setStatus(R.string.intercom_dialing)
                    }

                    PopupState.SUCCESS -> {
                        MultiVehicleActivity.getMapBinding(activity).bindChannel(TalkManager.channelSuffix)
                        // After a successful call, MultiVehicleTask with kind 1 runs 3000 ms later
                        // on the UI thread through listView2's message queue.
                        activity.mInfoVB.listView2.postDelayed(
                            MultiVehicleTask(activity, 1), 3000
                        )
                    }

                    else -> {}
                }
            }

            1-> {
                val event = t as Boolean?
                TalkManager.sendClose()
                activity.talkDialog.value.dismiss()
            }

            2-> {
                val position = t as Int
                MultiVehicleActivity.getMapBinding(activity).update(position)
            }

            3->{
                val url = t as String
                com.bumptech.glide.AppSession.showToast(activity, url)
            }
            else->{
                val data = t as ToastEntity
                activity.showToast(data)
            }
        }
    }
}
