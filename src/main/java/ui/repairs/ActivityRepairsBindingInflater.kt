/*
 * Inflates the repairs screen layout and builds an ActivityRepairsBinding from its root and the
 * child views looked up by id. Each lookup follows the same pattern: find the view, throw
 * NullPointerException naming the resource if it is absent, then cast it to the type the binding
 * field expects. Inflation therefore fails as a whole, rather than leaving a null field, when the
 * layout lacks an id or changes a view's type. The companion holds one shared instance that
 * callers pass as a LayoutInflater-to-binding function.
 */
package ui.repairs

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityRepairsBinding
import com.qc31.amap.R
import com.qc31.gd_gps.custom.MScrollMap

public class ActivityRepairsBindingInflater : (LayoutInflater) ->
        ActivityRepairsBinding {
    public override fun invoke(inflater: LayoutInflater): ActivityRepairsBinding {
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // detached, so the caller decides where it is attached.
        val root: View = inflater.inflate(R.layout.activity_repairs, null, false)
        // Each id is resolved against root through findChildViewById. A null result throws
        // NullPointerException naming the resource entry, and a view of another type fails at the
        // cast.
        val view1: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.et_search)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.et_search)}")
        // Each cast throws ClassCastException if the layout later declares that id with another
        // view class, so the layout and these casts must change together.
        val r1: EditText = view1 as EditText
        val view2: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.back)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.back)}")
        val r2: ImageView = view2 as ImageView
        val view3: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.clear)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.clear)}")
        val r3: ImageView = view3 as ImageView
        val view4: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.dec)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.dec)}")
        val r4: ImageView = view4 as ImageView
        val view5: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.du)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.du)}")
        val r5: ImageView = view5 as ImageView
        val view6: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.inc)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.inc)}")
        val r6: ImageView = view6 as ImageView
        val view7: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.location)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.location)}")
        val r7: ImageView = view7 as ImageView
        val view8: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.expand)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.expand)}")
        val r8: ImageView = view8 as ImageView
        val view9: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio_group)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio_group)}")
        // radio_group is bound as a plain LinearLayout, while radio_group_content below is bound
        // as a RadioGroup, so the two ids carry different types.
        val r9: LinearLayout = view9 as LinearLayout
        // The radio buttons are looked up one by one, so each id must exist in the layout even
        // though the group holds them.
        val view10: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio10)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio10)}")
        val r10: RadioButton = view10 as RadioButton
        val view11: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio20)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio20)}")
        val r11: RadioButton = view11 as RadioButton
        val view12: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio30)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio30)}")
        val r12: RadioButton = view12 as RadioButton
        // only checked for presence, not passed to the binding
        val view13: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio40)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio40)}")
        val r13: RadioButton = view13 as RadioButton
        val view14: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio50)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio50)}")
        val r14: RadioButton = view14 as RadioButton
        val view15: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio70)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio70)}")
        val r15: RadioButton = view15 as RadioButton
        val view16: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.radio_group_content)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.radio_group_content)}")
        val r16: RadioGroup = view16 as RadioGroup
        val view17: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.map)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.map)}")
        // The map id must resolve to the custom MScrollMap class, not a plain map view, or this
        // cast fails.
        val r17: MScrollMap = view17 as MScrollMap
        val view18: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.recycler_view)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.recycler_view)}")
        val r18: RecyclerView = view18 as RecyclerView
        // only checked for presence, not passed to the binding
        val view19: View = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.scroll)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.scroll)}")
        val r19: NestedScrollView = view19 as NestedScrollView
        // The arguments are positional, so their order must match the ActivityRepairsBinding
        // constructor exactly; r13 and r19 are left out of the list, so adding or removing a field
        // means editing both this call and the constructor. The root cast requires the layout's
        // top element to be a LinearLayout.
        return ActivityRepairsBinding(root as LinearLayout, r1, r2, r3, r4,
            r5, r6, r7, r8, r9, r10, r11, r12, r14, r15, r16, r17, r18)
    }

    public companion object {
        /**
         * The inflater keeps no state between calls, so this one instance can serve every
         * inflation.
         */
        internal val `inflater`: ActivityRepairsBindingInflater =
            ActivityRepairsBindingInflater()
    }
}
