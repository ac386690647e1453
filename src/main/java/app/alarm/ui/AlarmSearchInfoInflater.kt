/*
 * Inflates the alarm search layout and builds its binding by hand. It looks up the input box and
 * the search icon by id and throws as soon as either is missing.
 */
package app.alarm.ui

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.databinding.ActivityAlarmSearchInfoBinding

// ActivityAlarmSearchInfoBinding::inflate 的函数引用,手动查找并绑定子视图
object AlarmSearchInfoInflater : (LayoutInflater) -> ActivityAlarmSearchInfoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAlarmSearchInfoBinding {
        val view = inflater.inflate(R.layout.activity_alarm_search_info, null, false)
        // id holds the view looked up last, so after a failed lookup it names the missing view in
        // the message. For example, a found input with no icon reports search_icon.
        var id = R.id.search_input
        val input = ViewFinder.findChildViewById(R.id.search_input, view) as EditText?
        if (input != null) {
            id = R.id.search_icon
            val icon = ViewFinder.findChildViewById(R.id.search_icon, view) as ImageView?
            if (icon != null) {
                // The root is cast to LinearLayout, so the layout's top element must be one.
                return ActivityAlarmSearchInfoBinding(view as LinearLayout, input, icon)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
