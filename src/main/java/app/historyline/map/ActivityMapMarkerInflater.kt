/*
 * Inflates the activity_map_marker2 layout with no parent and binds its views into an
 * ActivityMapMarkerBinding, looking up each child in a fixed order. Before each lookup the id is
 * recorded in a shared local. When a lookup returns null, the block is left early and the recorded
 * id names the missing view in the thrown exception. When every lookup succeeds, the binding is
 * returned from inside the block and the throw is never reached.
 */
package app.historyline.map

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.binding4.ActivityMapMarkerBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R

/** Inflates [ActivityMapMarkerBinding] and looks up each of its required views. */
class ActivityMapMarkerInflater :
        (android.view.LayoutInflater) -> app.binding4.ActivityMapMarkerBinding {
    /**
     * Each call inflates a fresh view tree and keeps nothing between calls. The root must be a
     * LinearLayout and each child must match its cast, or a ClassCastException is thrown instead
     * of the missing-view error.
     */
    override fun invoke(p0: LayoutInflater): ActivityMapMarkerBinding {
        // Passing null as parent with attachToRoot false returns the layout's own root,
        // unattached, so the caller decides where it goes.
        val rootView = p0.inflate(R.layout.activity_map_marker2, null, false)
        // Id of the view being looked up, reported when it is missing.
        var id = R.id.iconView
        // run is inline, so return@run only leaves this block and falls through to the throw
        // below, while the plain return of the binding returns from invoke itself.
        run {
            val image1 = ViewLookup.findChildViewById(id, rootView) as ImageView? ?: return@run
            // Each id is assigned before its lookup so that a failure leaves it naming exactly
            // that view; for example, a null for radio3 exits with id still equal to R.id.radio3.
            id = R.id.image2
            val image2 = ViewLookup.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.image3
            val image3 = ViewLookup.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.image4
            val image4 = ViewLookup.findChildViewById(id, rootView) as ImageView? ?: return@run
            id = R.id.activity_map_marker2_linear_layout
            val layout1 = ViewLookup.findChildViewById(id, rootView) as LinearLayout? ?: return@run
            id = R.id.activity_map_marker2_linear_layout2
            val layout2 = ViewLookup.findChildViewById(id, rootView) as LinearLayout? ?: return@run
            id = R.id.activity_map_marker2_linear_layout3
            val layout3 = ViewLookup.findChildViewById(id, rootView) as LinearLayout? ?: return@run
            id = R.id.group1
            val group1 = ViewLookup.findChildViewById(id, rootView) as RadioGroup? ?: return@run
            id = R.id.group2
            val group2 = ViewLookup.findChildViewById(id, rootView) as RadioGroup? ?: return@run
            id = R.id.radio1
            val radio1 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio2
            val radio2 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio3
            val radio3 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio4
            val radio4 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio5
            val radio5 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio6
            val radio6 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio7
            val radio7 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio8
            val radio8 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio9
            val radio9 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio10
            val radio10 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio11
            val radio11 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio12
            val radio12 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio13
            val radio13 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio14
            val radio14 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio15
            val radio15 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio16
            val radio16 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio17
            val radio17 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.radio18
            val radio18 = ViewLookup.findChildViewById(id, rootView) as RadioButton? ?: return@run
            id = R.id.activity_map_marker2_text_view
            val text1 = ViewLookup.findChildViewById(id, rootView) as TextView? ?: return@run
            id = R.id.speedView
            val text2 = ViewLookup.findChildViewById(id, rootView) as TextView? ?: return@run
            // Arguments follow the binding constructor's order: root, four images, three layouts,
            // two groups, eighteen radio buttons, then two text views.
            return ActivityMapMarkerBinding(
                    rootView as LinearLayout,
                    image1,
                    image2,
                    image3,
                    image4,
                    layout1,
                    layout2,
                    layout3,
                    group1,
                    group2,
                    radio1,
                    radio2,
                    radio3,
                    radio4,
                    radio5,
                    radio6,
                    radio7,
                    radio8,
                    radio9,
                    radio10,
                    radio11,
                    radio12,
                    radio13,
                    radio14,
                    radio15,
                    radio16,
                    radio17,
                    radio18,
                    text1,
                    text2
            )
        }
        // Reached only after an early exit; the resource name of the last id tried, not its
        // numeric value, goes into the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * One shared instance serves callers that need this inflater as a function value.
         */
        val INFLATE = ActivityMapMarkerInflater()
    }
}
