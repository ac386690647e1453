package app.car.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.FragmentHistoryCarBinding
import com.qc31.gd_gps.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Builds FragmentHistoryCarBinding by hand with the same arity-3 shape as the generated inflate.
 */
class HistoryCarBindingInflater : FunctionReferenceImpl(
    3,
    FragmentHistoryCarBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/qc31/gd_gps/databinding/FragmentHistoryCarBinding;",
    0
), (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryCarBinding {
    override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentHistoryCarBinding {
        // Inflates unattached and adds manually. With attach true, LayoutInflater would return the
        // parent instead of this view.
        val view = p0.inflate(R.layout.fragment_history_car, p1, false)
        if (p2) {
            // Attaching requires a parent; p2 true with a null parent throws here.
            p1!!.addView(view)
        }
        // Fails fast with the resource name if the layout lacks the RecyclerView, instead of a
        // later null crash.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, 2131363564)
        if (list == null) {
            val resourceName = view.resources.getResourceName(2131363564)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The layout root must be a LinearLayout, or this cast throws.
        return FragmentHistoryCarBinding(view as LinearLayout, list)
    }

    companion object {
        @JvmField
        val INSTANCE: HistoryCarBindingInflater = HistoryCarBindingInflater()
    }
}
