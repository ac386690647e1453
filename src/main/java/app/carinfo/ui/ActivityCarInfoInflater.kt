package app.carinfo.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.custom.CarBaseTextView
import com.qc31.gd_gps.databinding.ActivityOnlyCarInfoBinding
import app.util.ViewFinder

/**
 * Inflates the car info layout and binds every required child, failing on the first one that is
 * missing.
 */
object ActivityCarInfoInflater : (LayoutInflater) -> ActivityOnlyCarInfoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOnlyCarInfoBinding {
        // Inflated without a parent, so the caller attaches the root; the root must be a
        // LinearLayout or the cast below throws.
        val view = inflater.inflate(2131558503, null, false)
        // Id of the first view that is missing
        var i = 2131363012
        // A null stops the chain and later views are never looked up; a view of another type under
        // this id throws ClassCastException instead.
        val carView = ViewFinder.findChildView(2131363012, view) as CarBaseTextView?
        if (carView != null) {
            i = 2131363272
            val scrollView = ViewFinder.findChildView(2131363272, view) as NestedScrollView?
            if (scrollView != null) {
                i = 2131363376
                // Lookups follow ascending id order, so the buttons are found third, first,
                // second.
                val thirdTmnButton = ViewFinder.findChildView(2131363376, view) as RadioButton?
                if (thirdTmnButton != null) {
                    i = 2131363406
                    val firstTmnButton = ViewFinder.findChildView(2131363406, view) as RadioButton?
                    if (firstTmnButton != null) {
                        i = 2131363459
                        val secondTmnButton = ViewFinder.findChildView(2131363459, view) as RadioButton?
                        if (secondTmnButton != null) {
                            i = 2131363476
                            val tmnGroup = ViewFinder.findChildView(2131363476, view) as RadioGroup?
                            if (tmnGroup != null) {
                                i = 2131363554
                                val carInfoRecycler = ViewFinder.findChildView(2131363554, view) as RecyclerView?
                                if (carInfoRecycler != null) {
                                    i = 2131363555
                                    val photosRecycler = ViewFinder.findChildView(2131363555, view) as RecyclerView?
                                    if (photosRecycler != null) {
                                        i = 2131363573
                                        val ownerRecycler = ViewFinder.findChildView(2131363573, view) as RecyclerView?
                                        if (ownerRecycler != null) {
                                            i = 2131363587
                                            val tmnInfoRecycler = ViewFinder.findChildView(2131363587, view) as RecyclerView?
                                            if (tmnInfoRecycler != null) {
                                                i = 2131363588
                                                val tmnPicsRecycler = ViewFinder.findChildView(2131363588, view) as RecyclerView?
                                                if (tmnPicsRecycler != null) {
                                                    i = 2131363800
                                                    val carInfoTitle = ViewFinder.findChildView(2131363800, view) as TextView?
                                                    if (carInfoTitle != null) {
                                                        i = 2131363805
                                                        val photosTitle = ViewFinder.findChildView(2131363805, view) as TextView?
                                                        if (photosTitle != null) {
                                                            i = 2131363994
                                                            val tmnInfoTitle = ViewFinder.findChildView(2131363994, view) as TextView?
                                                            if (tmnInfoTitle != null) {
                                                                i = 2131364137
                                                                val tmnPicsTitle = ViewFinder.findChildView(2131364137, view) as TextView?
                                                                if (tmnPicsTitle != null) {
                                                                    // Argument order must match the binding constructor:
                                                                    // root, car view, scroll view, buttons third, first,
                                                                    // second, group, five recyclers, four titles.
                                                                    return ActivityOnlyCarInfoBinding(
                                                                        view as LinearLayout, carView, scrollView,
                                                                        thirdTmnButton, firstTmnButton, secondTmnButton, tmnGroup,
                                                                        carInfoRecycler, photosRecycler, ownerRecycler,
                                                                        tmnInfoRecycler, tmnPicsRecycler, carInfoTitle,
                                                                        photosTitle, tmnInfoTitle, tmnPicsTitle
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
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; each i assignment must match the id looked up beside
        // it or the message names the wrong view.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
