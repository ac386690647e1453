package app.monitor.alldata

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ViewFinder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.qc31.gd_gps.custom.NoScrollViewPager
import app.binding3.ActivityAllData2Binding

/**
 * Builds the binding by hand. Every listed child must exist, or inflation throws.
 */
object ActivityAllDataInflater : (LayoutInflater) ->
ActivityAllData2Binding {
  override operator fun invoke(inflater: LayoutInflater): ActivityAllData2Binding {
    // Inflated with no parent, so no layout params are generated for the root here.
    val view = inflater.inflate(2131558435, null, false)
    // id of the child being looked up, reported when it is missing
    var id = 2131362356
    // id is updated before each lookup, so return@run leaves id naming the first missing view.
    run {
      val imageView1 = ViewFinder.findChildView(id, view) as ImageView? ?: return@run
      id = 2131362518
      val imageView2 = ViewFinder.findChildView(id, view) as ImageView? ?: return@run
      id = 2131363098
      val pieChart = ViewFinder.findChildView(id, view) as PieChart? ?: return@run
      id = 2131363103
      val lineChart = ViewFinder.findChildView(id, view) as LineChart? ?: return@run
      id = 2131363115
      val viewPager = ViewFinder.findChildView(id, view) as NoScrollViewPager? ?: return@run
      id = 2131363379
      val radioButton1 = ViewFinder.findChildView(id, view) as RadioButton? ?: return@run
      id = 2131363380
      val radioButton2 = ViewFinder.findChildView(id, view) as RadioButton? ?: return@run
      id = 2131363381
      val radioButton3 = ViewFinder.findChildView(id, view) as RadioButton? ?: return@run
      id = 2131363572
      val recyclerView1 = ViewFinder.findChildView(id, view) as RecyclerView? ?: return@run
      id = 2131363578
      val recyclerView2 = ViewFinder.findChildView(id, view) as RecyclerView? ?: return@run
      id = 2131363767
      val textView1 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131363983
      val textView2 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131363984
      val textView3 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364136
      val textView4 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364168
      val textView5 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364169
      val textView6 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364170
      val textView7 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364171
      val textView8 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364173
      val textView9 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364175
      val textView10 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364177
      val textView11 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = 2131364178
      val textView12 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      // The root is cast to RelativeLayout. A different root type in the layout throws
      // ClassCastException.
      return ActivityAllData2Binding(view as RelativeLayout, imageView1,
        imageView2, pieChart, lineChart, viewPager, radioButton1,
        radioButton2, radioButton3, recyclerView1, recyclerView2, textView1,
        textView2, textView3, textView4, textView5, textView6,
        textView7, textView8, textView9, textView10, textView11,
        textView12)
    }
    // Reached only when a lookup failed. The message gives the resource name rather than the raw
    // id.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
