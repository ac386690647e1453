package app.oil.ui

import app.binding3.ActivityRecentOilInfoBinding
import app.util.ViewBindings
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.github.mikephil.charting.charts.LineChart
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Builds the binding by hand. It throws if any required child view is missing.
 */
class OilInfoBinder : (LayoutInflater) -> ActivityRecentOilInfoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityRecentOilInfoBinding {
        // With no parent and no attach, the root is returned as inflated. It must be a
        // LinearLayout for the cast below.
        val view = inflater.inflate(R.layout.oil_info, null, false)
        // id always holds the lookup in progress, so after a break it names the missing view.
        var id = R.id.rightIcon
        // 依次查找必需的子View，缺少任意一个即跳出并报错
        missingId@ do {
            val imageView = ViewBindings.findChildViewById(id, view) as ImageView? ?: break@missingId
            // Each id must be assigned before its lookup. Otherwise the error would name the
            // previous view.
            id = R.id.scrollView
            val scrollView = ViewBindings.findChildViewById(id, view) as NestedScrollView? ?: break@missingId
            id = R.id.leftRight1
            val leftRight1 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight2
            val leftRight2 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight3
            val leftRight3 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight4
            val leftRight4 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight5
            val leftRight5 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight6
            val leftRight6 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight7
            val leftRight7 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight8
            val leftRight8 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight9
            val leftRight9 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.leftRight10
            val leftRight10 = ViewBindings.findChildViewById(id, view) as LeftRightTextView? ?: break@missingId
            id = R.id.chart
            val chart = ViewBindings.findChildViewById(id, view) as LineChart? ?: break@missingId
            id = R.id.headerLayout
            val layout = ViewBindings.findChildViewById(id, view) as RelativeLayout? ?: break@missingId
            id = R.id.rb_speed
            val radioButton1 = ViewBindings.findChildViewById(id, view) as RadioButton? ?: break@missingId
            id = R.id.rb_normal
            val radioButton2 = ViewBindings.findChildViewById(id, view) as RadioButton? ?: break@missingId
            id = R.id.oil_info_text_view
            val textView1 = ViewBindings.findChildViewById(id, view) as TextView? ?: break@missingId
            id = R.id.toggle_text
            val textView2 = ViewBindings.findChildViewById(id, view) as TextView? ?: break@missingId
            id = R.id.i13
            val textView3 = ViewBindings.findChildViewById(id, view) as TextView? ?: break@missingId
            // The argument order must match the constructor of ActivityRecentOilInfoBinding.
            return ActivityRecentOilInfoBinding(
                view as LinearLayout, imageView, scrollView,
                leftRight1, leftRight2, leftRight3, leftRight4, leftRight5,
                leftRight6, leftRight7, leftRight8, leftRight9, leftRight10,
                chart, layout, radioButton1, radioButton2,
                textView1, textView2, textView3
            )
        } while (false)
        // Converts the failing id into its resource name so the message identifies the view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
