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
import com.qc31.gd_gps.custom.LeftRightTextView

/**
 * Builds ActivityHistoryLineBinding with every listed child required, so a missing or wrongly
 * typed view fails at inflation.
 */
object HistoryLineInflater : (LayoutInflater) -> ActivityHistoryLineBinding {
    override fun invoke(inflater: LayoutInflater): ActivityHistoryLineBinding {
        // With no parent, the root element's layout_ attributes are not applied until the view is
        // attached.
        val layout = inflater.inflate(2131558473, null, false)
        // The argument order must match the constructor. layout is passed twice: once cast to the
        // LinearLayout root and once uncast.
        return ActivityHistoryLineBinding(
            layout as LinearLayout,
            ViewBindings.findChildViewById(2131361953, layout) as CalendarView? ?: throwMissingId(layout, 2131361953),
            ViewBindings.findChildViewById(2131361979, layout) as CheckBox? ?: throwMissingId(layout, 2131361979),
            ViewBindings.findChildViewById(2131361980, layout) as CheckBox? ?: throwMissingId(layout, 2131361980),
            ViewBindings.findChildViewById(2131361981, layout) as CheckBox? ?: throwMissingId(layout, 2131361981),
            ViewBindings.findChildViewById(2131362168, layout) as EditText? ?: throwMissingId(layout, 2131362168),
            ViewBindings.findChildViewById(2131362169, layout) as EditText? ?: throwMissingId(layout, 2131362169),
            ViewBindings.findChildViewById(2131362360, layout) as ImageView? ?: throwMissingId(layout, 2131362360),
            ViewBindings.findChildViewById(2131362361, layout) as ImageView? ?: throwMissingId(layout, 2131362361),
            ViewBindings.findChildViewById(2131362424, layout) as ImageView? ?: throwMissingId(layout, 2131362424),
            layout,
            ViewBindings.findChildViewById(2131362613, layout) as LinearLayout? ?: throwMissingId(layout, 2131362613),
            ViewBindings.findChildViewById(2131362661, layout) as LinearLayout? ?: throwMissingId(layout, 2131362661),
            ViewBindings.findChildViewById(2131363011, layout) as LeftRightTextView? ?: throwMissingId(layout, 2131363011),
            ViewBindings.findChildViewById(2131363383, layout) as RadioButton? ?: throwMissingId(layout, 2131363383),
            ViewBindings.findChildViewById(2131363416, layout) as RadioButton? ?: throwMissingId(layout, 2131363416),
            ViewBindings.findChildViewById(2131363438, layout) as RadioButton? ?: throwMissingId(layout, 2131363438),
            ViewBindings.findChildViewById(2131363439, layout) as RadioButton? ?: throwMissingId(layout, 2131363439),
            ViewBindings.findChildViewById(2131363445, layout) as TextView? ?: throwMissingId(layout, 2131363445),
            ViewBindings.findChildViewById(2131363446, layout) as TextView? ?: throwMissingId(layout, 2131363446),
            run {
                // The recycler view must exist, though the binding does not keep it
                ViewBindings.findChildViewById(2131363506, layout) as RecyclerView? ?: throwMissingId(layout, 2131363506)
                // Only this RadioGroup becomes the run block's value. A missing RecyclerView
                // throws before this lookup runs.
                ViewBindings.findChildViewById(2131363515, layout) as RadioGroup? ?: throwMissingId(layout, 2131363515)
            },
            ViewBindings.findChildViewById(2131363791, layout) as TextView? ?: throwMissingId(layout, 2131363791),
            ViewBindings.findChildViewById(2131363954, layout) as TextView? ?: throwMissingId(layout, 2131363954),
            ViewBindings.findChildViewById(2131364130, layout) as TextView? ?: throwMissingId(layout, 2131364130),
            ViewBindings.findChildViewById(2131364131, layout) as TextView? ?: throwMissingId(layout, 2131364131)
        )
    }

    /**
     * The NullPointerException names the resource. getResourceName throws instead if the id is not
     * a resource.
     */
    private fun throwMissingId(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
