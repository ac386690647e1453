package app.gps.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.ViewBindings
import com.qc31.amap.databinding.FragmentMapCar2Binding

/**
 * Inflates the layout and binds its nine required children, in the (inflater, parent, attach)
 * shape of a binding factory.
 */
object MapCarBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMapCar2Binding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMapCar2Binding {
        // Always inflated with attach false so the layout root is returned. Inflating with attach
        // true would return the parent, and the cast below would break. Attaching is done by hand
        // below.
        val inflate = inflater.inflate(2131558683, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this throws.
            parent!!.addView(inflate)
        }
        // Each required child is looked up in turn; id keeps the one that was missing
        var id = 2131362363
        val ivAdd = ViewBindings.findChildViewById(2131362363, inflate) as ImageView?
        if (ivAdd != null) {
            id = 2131362364
            val ivLess = ViewBindings.findChildViewById(2131362364, inflate) as ImageView?
            if (ivLess != null) {
                id = 2131362365
                val ivLocate = ViewBindings.findChildViewById(2131362365, inflate) as ImageView?
                if (ivLocate != null) {
                    id = 2131362369
                    val ivMenu = ViewBindings.findChildViewById(2131362369, inflate) as ImageView?
                    if (ivMenu != null) {
                        id = 2131362445
                        val ivMore = ViewBindings.findChildViewById(2131362445, inflate) as ImageView?
                        if (ivMore != null) {
                            id = 2131362446
                            val ivToggleLegend = ViewBindings.findChildViewById(2131362446, inflate) as ImageView?
                            if (ivToggleLegend != null) {
                                id = 2131362477
                                val ivUp = ViewBindings.findChildViewById(2131362477, inflate) as ImageView?
                                if (ivUp != null) {
                                    id = 2131363533
                                    val mainView = ViewBindings.findChildViewById(2131363533, inflate) as RelativeLayout?
                                    if (mainView != null) {
                                        id = 2131364044
                                        val tvZoomLevel = ViewBindings.findChildViewById(2131364044, inflate) as TextView?
                                        if (tvZoomLevel != null) {
                                            // The layout root must be a RelativeLayout, or this
                                            // cast throws ClassCastException.
                                            return FragmentMapCar2Binding(
                                                inflate as RelativeLayout,
                                                ivAdd,
                                                ivLess,
                                                ivLocate,
                                                ivMenu,
                                                ivMore,
                                                ivToggleLegend,
                                                ivUp,
                                                mainView,
                                                tvZoomLevel,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that child. When attaching,
        // the view has already been added to parent.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }
}
