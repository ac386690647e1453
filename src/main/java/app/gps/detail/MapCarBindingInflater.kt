/*
 * Inflates the map_car layout and wraps it in a FragmentMapCar2Binding, taking the same inflater,
 * parent and attach arguments as a generated view binding. It looks up ten required children in a
 * fixed order and throws, naming the first one that is missing.
 */
package app.gps.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.ViewBindings
import com.qc31.amap.databinding.FragmentMapCar2Binding
import com.qc31.gd_gps.R

object MapCarBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMapCar2Binding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentMapCar2Binding {
        // The layout is inflated with attach set to false, so the returned view is the layout
        // root, not the parent. Attaching is then done by hand below.
        val inflate = inflater.inflate(R.layout.map_car, parent, false)
        if (attachToParent) {
            // Asking to attach with a null parent throws here.
            parent!!.addView(inflate)
        }
        // Each required child is looked up in turn; id keeps the one that was missing
        var id = R.id.ivAdd
        // A missing id gives null and moves on to the throw. A view of another type throws
        // ClassCastException instead.
        val ivAdd = ViewBindings.findChildViewById(R.id.ivAdd, inflate) as ImageView?
        if (ivAdd != null) {
            id = R.id.ivLess
            val ivLess = ViewBindings.findChildViewById(R.id.ivLess, inflate) as ImageView?
            if (ivLess != null) {
                id = R.id.ivLocate
                val ivLocate = ViewBindings.findChildViewById(R.id.ivLocate, inflate) as ImageView?
                if (ivLocate != null) {
                    id = R.id.ivMenu
                    val ivMenu = ViewBindings.findChildViewById(R.id.ivMenu, inflate) as ImageView?
                    if (ivMenu != null) {
                        id = R.id.linChe
                        val ivMore = ViewBindings.findChildViewById(R.id.linChe, inflate) as ImageView?
                        if (ivMore != null) {
                            id = R.id.i01
                            val ivToggleLegend = ViewBindings.findChildViewById(R.id.i01, inflate) as ImageView?
                            if (ivToggleLegend != null) {
                                id = R.id.ivUp
                                val ivUp = ViewBindings.findChildViewById(R.id.ivUp, inflate) as ImageView?
                                if (ivUp != null) {
                                    id = R.id.mainView
                                    val mainView = ViewBindings.findChildViewById(R.id.mainView, inflate) as RelativeLayout?
                                    if (mainView != null) {
                                        id = R.id.fifthText
                                        val tvZoomLevel = ViewBindings.findChildViewById(R.id.fifthText, inflate) as TextView?
                                        if (tvZoomLevel != null) {
                                            // The arguments follow the constructor order, so
                                            // linChe, i01 and fifthText are stored as ivMore,
                                            // ivToggleLegend and tvZoomLevel. The root must be a
                                            // RelativeLayout or the cast fails.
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
        // This is reached only when a lookup returned null. id still holds that view's id, which
        // getResourceName turns into its full package:type/name form.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }
}
