/*
 * Applies a pushed value to the car-user screen, with switchId choosing how the value is cast and
 * used. Case 0 shows an expiry notice and case 1 refreshes the map's plate-or-name label. Case 2
 * updates the message badge and may open a popup, and any other id shows a toast.
 */
package ui.caruser

import android.text.Html
import android.widget.TextView
import app.rx.Consumer2
import app.map.MarkerStyles
import com.qc31.amap.ui.caruser.CarUserActivity
import com.qc31.baselibrary.entity.ToastEntity
import android.view.View
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Expire
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup

class CarUserEventConsumer(private val host: CarUserActivity, private val switchId: Int) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (switchId) {
            0 -> {
                val expire = value as Expire
                val result = expire.result
                // An empty or null result leaves the screen untouched.
                if (result != null && result.length != 0) {
                    host.expiry = expire
                    // The shared notice dialog is dismissed before its content is set and it is
                    // shown again.
                    host.getNoticeDialog().dismiss()
                    val string = host.getString(R.string.car_user_expire_label)
                    val string2 = host.getString(R.string.car_user_expire_tip)
                    val fromHtml = Html.fromHtml("<font color='#333333'>" + string + "</font> " + expire.result + "</font><p><font color='#666666'>" + string2 + "</font></font>")
                    host.getNoticeDialog().binding.tvContent.setText(fromHtml)
                    // The popup is skipped while the activity is finishing. Gravity 0 with offsets
                    // 0,0 anchors it at the decor view.
                    if (!host.isFinishing()) {
                        host.getNoticeDialog().showAtLocation(host.getWindow().getDecorView(), 0, 0, 0)
                    }
                }
            }
            1 -> {
                // The value itself is unused, and the label follows the saved marker style.
                value as Boolean?
                val mapFragment = host.mapFragment
                mapFragment.getMapViewModel().showPlate = MarkerStyles.savedMarker.showPlate
                if (mapFragment.getMapViewModel().showPlate) {
                    (mapFragment.mTrafficVB.quaternaryView as TextView).setText(R.string.show_plate_number)
                } else {
                    (mapFragment.mTrafficVB.quaternaryView as TextView).setText(R.string.show_car_name)
                }
            }
            2 -> {
                val list = value as List<*>
                if (!list.isEmpty()) {
                    val num = list.size.toString()
                    // enabled is cleared before the popup opens, so it opens once, and later lists
                    // only refresh the badge.
                    if (host.enabled && !host.isFinishing()) {
                        host.enabled = false
                        val popup = host.lazyHelper.value as MessagePopup
                        val decorView = host.getWindow().getDecorView()
                        popup.show(decorView, list, 0)
                    }
                    host.binding.tvExpireDate.setVisibility(View.VISIBLE)
                    // The badge shows the list size, so three items give "3".
                    host.binding.tvExpireDate.setText(num)
                } else {
                    host.binding.tvExpireDate.setVisibility(View.GONE)
                }
            }
            else -> host.showToast(value as ToastEntity)
        }
    }

}
