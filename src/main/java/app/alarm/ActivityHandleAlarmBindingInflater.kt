/*
 * Inflates the alarm-handling screen without a parent and wraps it in a binding with the pager and
 * the two radio buttons. Each required view is looked up by id, and a missing one throws a
 * NullPointerException naming its resource, so a broken layout fails here rather than at first
 * use.
 */
package app.alarm

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import app.binding3.ActivityHandleAlarmBinding
import com.qc31.gd_gps.R

object ActivityHandleAlarmBindingInflater : (LayoutInflater) -> ActivityHandleAlarmBinding {  // 处理警报页面绑定的inflate引用
    override fun invoke(inflater: LayoutInflater): ActivityHandleAlarmBinding {
        var v = inflater.inflate(R.layout.activity_handle_alarm, null, false)
        val pager = v.findViewById<ViewPager>(R.id.pager)
        pager ?: let {
            val resName = v.resources.getResourceName(R.id.pager)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val alarmBtn = v.findViewById<RadioButton>(R.id.alarm_btn)
        alarmBtn ?: let {
            val resName = v.resources.getResourceName(R.id.alarm_btn)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        val carBtn = v.findViewById<RadioButton>(R.id.car_btn)
        carBtn ?: let {
            val resName = v.resources.getResourceName(R.id.car_btn)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // here.
        return ActivityHandleAlarmBinding(v as LinearLayout, pager, alarmBtn, carBtn)
    }
}
