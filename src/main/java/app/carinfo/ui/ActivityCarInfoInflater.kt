/*
 * Builds an ActivityOnlyCarInfoBinding by inflating activity_car_info and then looking up fifteen
 * child views one by one with ViewFinder.findChildView. Each lookup sits inside the null check of
 * the one before it, so the binding is created only when every view is found. Before each lookup
 * its id is stored in i. When a lookup returns null, control falls out of the nesting with i
 * naming that view, and the method throws a NullPointerException carrying its resource name. As an
 * object that implements (LayoutInflater) -> binding, it can be passed wherever such a function is
 * expected.
 */
package app.carinfo.ui

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.CarBaseTextView
import com.qc31.gd_gps.databinding.ActivityOnlyCarInfoBinding
import app.util.ViewFinder

object ActivityCarInfoInflater : (LayoutInflater) -> ActivityOnlyCarInfoBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOnlyCarInfoBinding {
        // A null root with attach set to false returns the layout's own root view, not attached to
        // any parent, so the caller decides where it goes.
        val view = inflater.inflate(R.layout.activity_car_info, null, false)
        // Id of the first view that is missing
        var i = R.id.content
        // The cast is to a nullable type, so a missing view arrives as null and reaches the check
        // below. A view of the wrong class still throws ClassCastException here instead.
        val carView = ViewFinder.findChildView(R.id.content, view) as CarBaseTextView?
        if (carView != null) {
            i = R.id.activity_car_info_nested_scroll_view
            val scrollView = ViewFinder.findChildView(R.id.activity_car_info_nested_scroll_view, view) as NestedScrollView?
            if (scrollView != null) {
                i = R.id.thirdTmnButton
                val thirdTmnButton = ViewFinder.findChildView(R.id.thirdTmnButton, view) as RadioButton?
                if (thirdTmnButton != null) {
                    i = R.id.firstTmnButton
                    val firstTmnButton = ViewFinder.findChildView(R.id.firstTmnButton, view) as RadioButton?
                    if (firstTmnButton != null) {
                        i = R.id.secondTmnButton
                        val secondTmnButton = ViewFinder.findChildView(R.id.secondTmnButton, view) as RadioButton?
                        if (secondTmnButton != null) {
                            i = R.id.tmnGroup
                            val tmnGroup = ViewFinder.findChildView(R.id.tmnGroup, view) as RadioGroup?
                            if (tmnGroup != null) {
                                i = R.id.carInfoRecycler
                                val carInfoRecycler = ViewFinder.findChildView(R.id.carInfoRecycler, view) as RecyclerView?
                                if (carInfoRecycler != null) {
                                    i = R.id.photosRecycler
                                    val photosRecycler = ViewFinder.findChildView(R.id.photosRecycler, view) as RecyclerView?
                                    if (photosRecycler != null) {
                                        i = R.id.ownerRecycler
                                        val ownerRecycler = ViewFinder.findChildView(R.id.ownerRecycler, view) as RecyclerView?
                                        if (ownerRecycler != null) {
                                            i = R.id.tmnInfoRecycler
                                            val tmnInfoRecycler = ViewFinder.findChildView(R.id.tmnInfoRecycler, view) as RecyclerView?
                                            if (tmnInfoRecycler != null) {
                                                i = R.id.tmnPicsRecycler
                                                val tmnPicsRecycler = ViewFinder.findChildView(R.id.tmnPicsRecycler, view) as RecyclerView?
                                                if (tmnPicsRecycler != null) {
                                                    i = R.id.carInfoTitle
                                                    val carInfoTitle = ViewFinder.findChildView(R.id.carInfoTitle, view) as TextView?
                                                    if (carInfoTitle != null) {
                                                        i = R.id.photosTitle
                                                        val photosTitle = ViewFinder.findChildView(R.id.photosTitle, view) as TextView?
                                                        if (photosTitle != null) {
                                                            i = R.id.tmnInfoTitle
                                                            val tmnInfoTitle = ViewFinder.findChildView(R.id.tmnInfoTitle, view) as TextView?
                                                            if (tmnInfoTitle != null) {
                                                                i = R.id.tmnPicsTitle
                                                                val tmnPicsTitle = ViewFinder.findChildView(R.id.tmnPicsTitle, view) as TextView?
                                                                if (tmnPicsTitle != null) {
                                                                    // The root is cast to LinearLayout, so the layout's
                                                                    // root element has to be one or this throws. The
                                                                    // arguments are positional and follow the binding
                                                                    // constructor's parameter order.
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
        // Reached only when some lookup returned null. Example: if carView and scrollView are
        // found but thirdTmnButton is not, i was last set to R.id.thirdTmnButton. getResourceName
        // then yields that id's full name in the package:id/name form for the message.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
