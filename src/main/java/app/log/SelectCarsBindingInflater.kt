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

/**
 * Each required child is checked in layout order, and the first missing one throws with its
 * resource name. The LinearLayout is only checked for presence and is not passed to the binding.
 */
object SelectCarsBindingInflater : (LayoutInflater) -> SelectCarsBinding {
    override operator fun invoke(inflater: LayoutInflater): SelectCarsBinding {
        // Inflated without a parent, and the root must be a LinearLayout or the cast throws.
        val view = inflater
            .inflate(2131558534, null, false)
        val id = ViewBindings.findChildViewById<EditText>(view, 2131362152)
        if (id != null) {
            val id2 = ViewBindings.findChildViewById<ImageView>(view, 2131362354)
            if (id2 != null) {
                val id3 = ViewBindings.findChildViewById<ImageView>(view, 2131362485)
                if (id3 != null) {
                    // The layout lookup must succeed before the RecyclerViews are looked up. Its
                    // absence throws just like the others.
                    return if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362686) != null) {
                        val id5 = ViewBindings.findChildViewById<RecyclerView>(view, 2131363552)
                        if (id5 != null) {
                            val id6 = ViewBindings.findChildViewById<RecyclerView>(view, 2131363557)
                            if (id6 != null) {
                                val id7 = ViewBindings.findChildViewById<TextView>(view, 2131364106)
                                if (id7 != null) {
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
                                    throw missView(2131364106,view)
                                }
                            } else {
                                throw missView(2131363557,view)
                            }
                        } else {
                            throw missView(2131363552,view)
                        }
                    } else {
                        throw missView(2131362686,view)
                    }
                } else {
                    throw missView(2131362485,view)
                }
            } else {
                throw missView(2131362354,view)
            }
        } else {
            throw missView(2131362152,view)
        }
    }

    /**
     * Builds the exception without throwing it, so each branch shows its own throw and the
     * when-expression type stays the binding.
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
