/*
 * Builds an ActivityHistoryLineBinding by inflating R.layout.history_line with no parent, then
 * looking up each required child view by id. The lookups are passed in the order the binding's
 * constructor expects them. If any id is missing, a NullPointerException naming the resource is
 * thrown, so a layout edit that drops or renames a view fails at inflation instead of at first
 * use. If a view exists but has a different class, its cast raises a ClassCastException. The root
 * LinearLayout is passed twice: as the first argument and again further down the list.
 */
package app.historyline

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityHistoryLineBinding
import app.util.ViewBindings
import com.haibin.calendarview.CalendarView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Implemented as a function value from LayoutInflater to binding, so it can be passed wherever a
 * binding factory lambda is expected.
 */
object HistoryLineInflater : (LayoutInflater) -> ActivityHistoryLineBinding {
    override fun invoke(inflater: LayoutInflater): ActivityHistoryLineBinding {
        // With a null parent, no layout params are generated for the root, and the view is not
        // attached; the caller must attach it, for example through setContentView.
        val layout = inflater.inflate(R.layout.history_line, null, false)
        // Arguments are matched by position only. Swapping two lookups of the same type, such as
        // two CheckBoxes or two TextViews, still compiles but binds the wrong views.
        return ActivityHistoryLineBinding(
            layout as LinearLayout,
            ViewBindings.findChildViewById(R.id.history_line_calendar_view, layout) as CalendarView? ?: throwMissingId(layout, R.id.history_line_calendar_view),
            ViewBindings.findChildViewById(R.id.history_line_check_box, layout) as CheckBox? ?: throwMissingId(layout, R.id.history_line_check_box),
            ViewBindings.findChildViewById(R.id.history_line_check_box2, layout) as CheckBox? ?: throwMissingId(layout, R.id.history_line_check_box2),
            ViewBindings.findChildViewById(R.id.history_line_check_box3, layout) as CheckBox? ?: throwMissingId(layout, R.id.history_line_check_box3),
            ViewBindings.findChildViewById(R.id.history_line_edit_text, layout) as EditText? ?: throwMissingId(layout, R.id.history_line_edit_text),
            ViewBindings.findChildViewById(R.id.history_line_edit_text2, layout) as EditText? ?: throwMissingId(layout, R.id.history_line_edit_text2),
            ViewBindings.findChildViewById(R.id.history_line_image_view, layout) as ImageView? ?: throwMissingId(layout, R.id.history_line_image_view),
            ViewBindings.findChildViewById(R.id.history_line_image_view2, layout) as ImageView? ?: throwMissingId(layout, R.id.history_line_image_view2),
            ViewBindings.findChildViewById(R.id.history_line_image_view3, layout) as ImageView? ?: throwMissingId(layout, R.id.history_line_image_view3),
            layout,
            ViewBindings.findChildViewById(R.id.history_line_linear_layout, layout) as LinearLayout? ?: throwMissingId(layout, R.id.history_line_linear_layout),
            ViewBindings.findChildViewById(R.id.history_line_linear_layout2, layout) as LinearLayout? ?: throwMissingId(layout, R.id.history_line_linear_layout2),
            ViewBindings.findChildViewById(R.id.history_line_left_right_text_view, layout) as LeftRightTextView? ?: throwMissingId(layout, R.id.history_line_left_right_text_view),
            ViewBindings.findChildViewById(R.id.history_line_radio_button, layout) as RadioButton? ?: throwMissingId(layout, R.id.history_line_radio_button),
            ViewBindings.findChildViewById(R.id.history_line_radio_button2, layout) as RadioButton? ?: throwMissingId(layout, R.id.history_line_radio_button2),
            ViewBindings.findChildViewById(R.id.history_line_radio_button3, layout) as RadioButton? ?: throwMissingId(layout, R.id.history_line_radio_button3),
            ViewBindings.findChildViewById(R.id.history_line_radio_button4, layout) as RadioButton? ?: throwMissingId(layout, R.id.history_line_radio_button4),
            ViewBindings.findChildViewById(R.id.history_line_text_view, layout) as TextView? ?: throwMissingId(layout, R.id.history_line_text_view),
            ViewBindings.findChildViewById(R.id.history_line_text_view2, layout) as TextView? ?: throwMissingId(layout, R.id.history_line_text_view2),
            run {
                // The recycler view must exist, though the binding does not keep it
                ViewBindings.findChildViewById(R.id.history_line_recycler_view, layout) as RecyclerView? ?: throwMissingId(layout, R.id.history_line_recycler_view)
                // run yields its last expression, so the RadioGroup is the value that is passed. A
                // missing recycler view still throws before the group is looked up.
                ViewBindings.findChildViewById(R.id.history_line_radio_group, layout) as RadioGroup? ?: throwMissingId(layout, R.id.history_line_radio_group)
            },
            ViewBindings.findChildViewById(R.id.history_line_text_view3, layout) as TextView? ?: throwMissingId(layout, R.id.history_line_text_view3),
            ViewBindings.findChildViewById(R.id.history_line_text_view4, layout) as TextView? ?: throwMissingId(layout, R.id.history_line_text_view4),
            ViewBindings.findChildViewById(R.id.history_line_text_view5, layout) as TextView? ?: throwMissingId(layout, R.id.history_line_text_view5),
            ViewBindings.findChildViewById(R.id.history_line_text_view6, layout) as TextView? ?: throwMissingId(layout, R.id.history_line_text_view6)
        )
    }

    /**
     * Returning Nothing lets this sit on the right of every ?: while each argument keeps its
     * non-null type. getResourceName puts the readable "package:type/name" form into the message.
     */
    private fun throwMissingId(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
