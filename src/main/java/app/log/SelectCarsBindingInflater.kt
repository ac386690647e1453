/*
 * Inflates the car selection layout without a parent and builds its binding, checking seven
 * required children in a fixed order and throwing on the first one that is absent. The nesting
 * mirrors that order: each lookup runs only after the previous one succeeded, and each else branch
 * names its own id through missView.
 */
package app.log

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.SelectCarsBinding
import com.qc31.gd_gps.R

object SelectCarsBindingInflater : (LayoutInflater) -> SelectCarsBinding {
    override operator fun invoke(inflater: LayoutInflater): SelectCarsBinding {
        val view = inflater
            .inflate(R.layout.select_cars, null, false)
        val id = ViewBindings.findChildViewById<EditText>(view, R.id.etContent)
        if (id != null) {
            val id2 = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (id2 != null) {
                val id3 = ViewBindings.findChildViewById<ImageView>(view, R.id.select_cars_image_view)
                if (id3 != null) {
                    // select_cars_linear_layout must exist but is only checked. It is not passed
                    // to the binding, which receives the root and six children.
                    return if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.select_cars_linear_layout) != null) {
                        val id5 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.select_cars_recycler_view)
                        if (id5 != null) {
                            val id6 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.select_cars_recycler_view2)
                            if (id6 != null) {
                                val id7 = ViewBindings.findChildViewById<TextView>(view, R.id.activity_add_charge_view18)
                                if (id7 != null) {
                                    // Arguments follow the binding's constructor order: root,
                                    // search field, two image views, both recycler views, then the
                                    // text view. The root cast throws ClassCastException if the
                                    // root is not a LinearLayout.
                                    SelectCarsBinding(
                                        view as LinearLayout,
                                        id,
                                        id2,
                                        id3,
                                        id5,
                                        id6,
                                        id7
                                    )
                                } else {
                                    // Example: if every view up to the second recycler view is
                                    // found but the text view is absent, execution ends here and
                                    // the exception names activity_add_charge_view18.
                                    throw missView(R.id.activity_add_charge_view18,view)
                                }
                            } else {
                                throw missView(R.id.select_cars_recycler_view2,view)
                            }
                        } else {
                            throw missView(R.id.select_cars_recycler_view,view)
                        }
                    } else {
                        throw missView(R.id.select_cars_linear_layout,view)
                    }
                } else {
                    throw missView(R.id.select_cars_image_view,view)
                }
            } else {
                throw missView(R.id.icon,view)
            }
        } else {
            throw missView(R.id.etContent,view)
        }
    }

    /**
     * Builds the exception without throwing it, so each branch can throw the result. The message
     * uses the full resource name from the inflated view's resources.
     */
    private fun missView(id: Int,view:View): NullPointerException {
        return NullPointerException(
            StringBuilder("Missing required view with ID: ").append(
                view.resources.getResourceName(
                    id
                )
            )
                .toString()
        )
    }
}
