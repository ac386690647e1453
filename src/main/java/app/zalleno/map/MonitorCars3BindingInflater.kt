/*
 * Builds an ActivityMonitorCars3Binding by inflating activity_monitor_cars3 without a parent and
 * looking up each view the binding needs. Every lookup first writes its id into missingId, and a
 * null result jumps out of the run block with return@run. missingId then names the first view not
 * found, and the method throws NullPointerException carrying its resource name. When all lookups
 * succeed, the return inside the inline run leaves invoke directly with the binding, so the throw
 * is reached only on failure.
 */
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
 * The object is itself a function from LayoutInflater to binding, so it can be passed wherever
 * such a factory is expected.
 */
object MonitorCars3BindingInflater: (LayoutInflater)->ActivityMonitorCars3Binding{

    override fun invoke(inflater: LayoutInflater): ActivityMonitorCars3Binding{
        val rootView = inflater.inflate(R.layout.activity_monitor_cars3,null,false)
        // id of the view being looked up; reported when that view is missing
        var missingId = R.id.ivTeamBack
        run {
            // Each cast is to a nullable type, so a missing view gives null and ends the block. A
            // view of the wrong type throws ClassCastException instead of the missing-view error.
            val imageView1 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.iVCallTips
            val imageView2 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.linChe
            val imageView3 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.i01
            val imageView4 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.ivUp
            val imageView5 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.rightIcon
            val imageView6 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.childView
            // childView is kept as a plain View, so any view type is accepted for it.
            val childView = ViewFinder.findChildView(missingId, rootView) ?: return@run
            missingId = R.id.llRefresh
            val linearLayout = ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            // The layout root itself must be a LinearLayout; this cast throws otherwise and does
            // not go through missingId.
            val root = rootView as LinearLayout
            // required by the layout but not kept in the binding
            missingId = R.id.activity_cars_mode_linear_layout2
            ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            missingId = R.id.activity_cars_mode_relative_layout
            ViewFinder.findChildView(missingId, rootView) as RelativeLayout? ?: return@run
            missingId = R.id.activity_cars_mode_linear_layout3
            ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            missingId = R.id.rlContent
            val linearLayout2 = ViewFinder.findChildView(missingId, rootView) as LinearLayout? ?: return@run
            missingId = R.id.operationRecyclerView
            val recyclerView = ViewFinder.findChildView(missingId, rootView) as RecyclerView? ?: return@run
            missingId = R.id.mainView
            val relativeLayout = ViewFinder.findChildView(missingId, rootView) as RelativeLayout? ?: return@run
            missingId = R.id.ivTeamEntry
            val imageView7 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.tvCarStatus
            val textView1 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.tvCurrentPage
            val textView2 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.tvDetailCall
            val textView3 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.tvDetailLine
            val textView4 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.tvTeamName
            val textView5 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.tvOil
            val textView6 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.ivTeamClose
            val imageView8 = ViewFinder.findChildView(missingId, rootView) as ImageView? ?: return@run
            missingId = R.id.tvCarName
            val textView7 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            missingId = R.id.fifthText
            val textView8 = ViewFinder.findChildView(missingId, rootView) as TextView? ?: return@run
            // Arguments must follow the binding constructor's parameter order, and the three views
            // checked above are not among them.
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
        // missingId still holds the id set just before the failed lookup, and getResourceName
        // turns it into a readable name for the message.
        val viewMissing = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(viewMissing))
    }
}
