package app.zalleno.map

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ViewFinder
import com.qc31.amap.R
import com.qc31.amap.databinding.ActivityMonitorCars3Binding

/**
 * Builds the binding for activity_monitor_cars3 and fails fast if any required child view is
 * absent from the inflated layout.
 */
object MonitorCars3BindingInflater: (LayoutInflater)->ActivityMonitorCars3Binding{

    override fun invoke(inflater: LayoutInflater): ActivityMonitorCars3Binding{
        // Inflated with no parent, so the root gets no layout params from a container. The root
        // must be a LinearLayout because it is cast below.
        val rootView = inflater.inflate(R.layout.activity_monitor_cars3,null,false)
        // id of the view being looked up; reported when that view is missing
        var missingId = 2131362377
        // Each lookup leaves this block on the first view it cannot find, and missingId still
        // holds that view's id for the error after the block. missingId has to be set before each
        // lookup, or the wrong view gets reported.
        run {
            val imageView1 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131362383
            val imageView2 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131362445
            val imageView3 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131362446
            val imageView4 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131362477
            val imageView5 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131362518
            val imageView6 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131362581
            val childView = ViewFinder.findChildView(missingId, rootView) ?: return@run
            missingId = 2131362605
            val linearLayout = ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            // This cast is unchecked, so a root of another type throws ClassCastException rather
            // than the missing-view error.
            val root = rootView as LinearLayout
            // required by the layout but not kept in the binding
            missingId = 2131362655
            // Only presence is checked; the result is dropped.
            ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            missingId = 2131362656
            ViewFinder.findChildView(missingId, rootView) as RelativeLayout? ?: return@run
            missingId = 2131362665
            ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            missingId = 2131362706
            val linearLayout2 = ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            missingId = 2131363488
            val recyclerView = ViewFinder.findChildView(missingId, rootView) as RecyclerView? ?: return@run
            missingId = 2131363533
            val relativeLayout = ViewFinder.findChildView(missingId, rootView) as RelativeLayout? ?: return@run
            missingId = 2131363781
            val imageView7 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131363816
            val textView1 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131363817
            val textView2 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131363818
            val textView3 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131363819
            val textView4 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131363820
            val textView5 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131363862
            val textView6 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131363926
            val imageView8 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = 2131364016
            val textView7 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = 2131364044
            val textView8 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            // Arguments must follow the binding's constructor order. The three views checked only
            // for presence are not passed.
            return ActivityMonitorCars3Binding(
                root, imageView1, imageView2,
                imageView3, imageView4, imageView5,
                imageView6, childView, linearLayout,
                linearLayout2, recyclerView, relativeLayout,
                imageView7, textView1, textView2,
                textView3, textView4, textView5,
                textView6, imageView8, textView7,
                textView8
            )
        }
        // Reached only when a lookup failed. getResourceName turns the id into a readable
        // package:type/name string for the message.
        val viewMissing = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(viewMissing))
    }
}
