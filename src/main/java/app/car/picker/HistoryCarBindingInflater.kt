/*
 * Builds the history car fragment's binding. It inflates without attaching, adds the view to the
 * parent itself when asked, and then binds the finished view. INSTANCE is the shared instance
 * HistoryCarFragment hands to its base class.
 */
package app.car.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.qc31.gd_gps.databinding.FragmentHistoryCarBinding
import com.qc31.gd_gps.R

class HistoryCarBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHistoryCarBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHistoryCarBinding {
        // The parent is still passed so the root view gets layout params from it.
        val view = inflater.inflate(R.layout.fragment_history_car, parent, false)
        if (attachToParent) {
            // Attaching requires a parent; attachToParent true with a null parent throws here.
            parent!!.addView(view)
        }
        return FragmentHistoryCarBinding.bind(view)
    }

    companion object {
        @JvmField
        val INSTANCE: HistoryCarBindingInflater = HistoryCarBindingInflater()
    }
}
