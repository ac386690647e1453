/*
 * Inflates the activity_car_info_old layout and turns it into an ActivityOnlyCarInfoOldBinding
 * that holds the root and seven child views. The shared `inflater` instance is a function from
 * LayoutInflater to binding, so it can be passed wherever a binding factory is expected. Each
 * child is looked up by ID and cast to its expected type, and the first one absent stops the build
 * with a NullPointerException naming that resource. The binding is built only when every view is
 * found, and the root must be a LinearLayout or the final cast throws.
 */
package app.carinfo.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityOnlyCarInfoOldBinding
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarBaseTextView

internal class CarInfoBindingInflater : Function1<LayoutInflater, ActivityOnlyCarInfoOldBinding> {
    companion object {
        /**
         * invoke reads no fields, so this one instance serves every call.
         */
        val inflater = CarInfoBindingInflater()
    }

    override fun invoke(layoutInflater: LayoutInflater): ActivityOnlyCarInfoOldBinding {
        // With a null parent and attachToRoot false, the root's XML layout params are not resolved
        // against a parent, and the caller must attach the returned root itself.
        val root = layoutInflater.inflate(R.layout.activity_car_info_old, null, false)
        // findChildViewById searches the root's descendants. Through the nullable cast a missing
        // view gives null, but a view of another type under this ID throws ClassCastException
        // instead of the named error.
        val id3Text = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.id3Text) as CarBaseTextView?
        if (id3Text == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // message tells which view the layout lacks.
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.id3Text)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val scrollBar = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.scrollBar) as NestedScrollView?
        if (scrollBar == null) {
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.scrollBar)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // The checks run in a fixed order, from id3Text through startTxt1, so when several views
        // are missing only the first in this sequence is reported.
        val recyclerView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.recyclerView) as RecyclerView?
        if (recyclerView == null) {
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.recyclerView)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val recyclerView1 =
            androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.recyclerView1) as RecyclerView?
        if (recyclerView1 == null) {
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.recyclerView1)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val recyclerView2 =
            androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.recyclerView2) as RecyclerView?
        if (recyclerView2 == null) {
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.recyclerView2)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val startTxt = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.startTxt) as TextView?
        if (startTxt == null) {
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.startTxt)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        val startTxt1 = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(root, R.id.startTxt1) as TextView?
        if (startTxt1 == null) {
            val missingId =
                (root as android.view.View).getResources().getResourceName(R.id.startTxt1)
            throw NullPointerException("Missing required view with ID: " + missingId)
        }
        // Arguments must follow the constructor's order. Swapping two views of the same type, such
        // as the three RecyclerViews or startTxt and startTxt1, would still compile but bind the
        // wrong views.
        return ActivityOnlyCarInfoOldBinding(
            root as LinearLayout,
            id3Text,
            scrollBar,
            recyclerView,
            recyclerView1,
            recyclerView2,
            startTxt,
            startTxt1
        )
    }
}
