/*
 * Inflates the car base layout and looks up each child view it needs by id, in a fixed order,
 * before building a CarBaseBinding from them. The root is always inflated detached, and it is
 * added to the container only when attachToParent is true. Each lookup runs only if the one before
 * it succeeded. The id variable always holds the lookup being tried, so the first missing view is
 * the one named in the exception thrown at the end.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.CarBaseBinding
import app.util.ViewBindings
import com.qc31.gd_gps.R

object CarBaseBindingInflater {

    /**
     * Matches the (LayoutInflater, ViewGroup?, Boolean) shape used by binding inflaters, so
     * CarBaseFragment can pass CarBaseBindingInflater::inflate straight to its base class. It
     * either returns a fully populated binding or throws.
     */
    fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): CarBaseBinding {
        // Passing false here and calling addView below keeps the inflated root available for the
        // view lookups whatever attachToParent is.
        val root = inflater.inflate(R.layout.fragment_car_base,
            container, false)
        if (attachToParent) {
            // When attachToParent is true, container must not be null, or the !! throws a
            // NullPointerException.
            container!!.addView(root)
        }
        // The layout's root must be a NestedScrollView, or this cast throws a ClassCastException
        // before any child lookup.
        val scrollView = root as NestedScrollView
        // id of the view being looked up, reported if it is missing
        var id = R.id.rbAdas
        // Example: if rbAdas and rbMain are found but rbVideo is not, id is R.id.rbVideo when the
        // nesting falls through. The exception then names rbVideo.
        val rbAdas: RadioButton? =
            ViewBindings.findChildViewById(R.id.rbAdas, root) as RadioButton?
        if (rbAdas != null) {
            id = R.id.rbMain
            val rbMain: RadioButton? =
                ViewBindings.findChildViewById(R.id.rbMain, root) as RadioButton?
            if (rbMain != null) {
                id = R.id.rbVideo
                val rbVideo: RadioButton? =
                    ViewBindings.findChildViewById(R.id.rbVideo, root) as RadioButton?
                if (rbVideo != null) {
                    id = R.id.rgTmn
                    val rgTmn: RadioGroup? =
                        ViewBindings.findChildViewById(R.id.rgTmn, root) as RadioGroup?
                    if (rgTmn != null) {
                        id = R.id.rvCarInfo
                        val rvCarInfo: RecyclerView? =
                            ViewBindings.findChildViewById(R.id.rvCarInfo, root) as RecyclerView?
                        if (rvCarInfo != null) {
                            id = R.id.rvLocation
                            val rvLocation: RecyclerView? =
                                ViewBindings.findChildViewById(R.id.rvLocation, root) as RecyclerView?
                            if (rvLocation != null) {
                                id = R.id.rvOwner
                                val rvOwner: RecyclerView? =
                                    ViewBindings.findChildViewById(R.id.rvOwner, root) as RecyclerView?
                                if (rvOwner != null) {
                                    id = R.id.rvTmn
                                    val rvTmn: RecyclerView? =
                                        ViewBindings.findChildViewById(R.id.rvTmn, root) as RecyclerView?
                                    if (rvTmn != null) {
                                        id = R.id.tvCarTitle
                                        val tvCarTitle: TextView? =
                                            ViewBindings.findChildViewById(R.id.tvCarTitle, root) as TextView?
                                        if (tvCarTitle != null) {
                                            id = R.id.tvTmnTitle
                                            val tvTmnTitle: TextView? =
                                                ViewBindings.findChildViewById(R.id.tvTmnTitle, root) as TextView?
                                            if (tvTmnTitle != null) {
                                                // The same NestedScrollView fills the first two
                                                // constructor arguments. The other views are passed
                                                // in their constructor order.
                                                return CarBaseBinding(scrollView,
                                                    scrollView, rbAdas, rbMain,
                                                    rbVideo, rgTmn, rvCarInfo, rvLocation,
                                                    rvOwner, rvTmn, tvTmnTitle)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing view's id, which
        // makes the message readable.
        val missingId: String = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
