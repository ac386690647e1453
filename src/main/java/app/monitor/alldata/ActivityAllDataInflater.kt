/*
 * Inflates the activity_all_data2 layout with no parent and builds an ActivityAllData2Binding from
 * its root and twenty-two child views found by id. Each child comes from ViewFinder.findChildView
 * followed by a nullable cast. The first lookup that returns null leaves the run block early. The
 * id variable still holds that child's id, so the exception can name the missing view. Callers use
 * the object as a plain function from LayoutInflater to binding.
 */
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
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.NoScrollViewPager
import app.binding3.ActivityAllData2Binding

object ActivityAllDataInflater : (LayoutInflater) ->
ActivityAllData2Binding {
  override operator fun invoke(inflater: LayoutInflater): ActivityAllData2Binding {
    // With a null root and attachToParent false, the returned view is the layout's own root and is
    // not attached to any parent.
    val view = inflater.inflate(R.layout.activity_all_data2, null, false)
    // id of the child being looked up, reported when it is missing
    var id = R.id.activity_care_info_image_view
    // run serves as a labelled scope: return@run jumps to the throw below, while the plain return
    // at the end leaves invoke with the binding.
    run {
      // The cast is to a nullable type, so only a null result takes the elvis branch. A view that
      // exists but has another class throws ClassCastException here instead.
      val imageView1 = ViewFinder.findChildView(id, view) as ImageView? ?: return@run
      // id is reassigned before every lookup so that, on an early exit, it names the view that
      // failed rather than the last one that succeeded.
      id = R.id.rightIcon
      val imageView2 = ViewFinder.findChildView(id, view) as ImageView? ?: return@run
      id = R.id.activity_all_data2_pie_chart
      val pieChart = ViewFinder.findChildView(id, view) as PieChart? ?: return@run
      id = R.id.activity_all_data2_line_chart
      val lineChart = ViewFinder.findChildView(id, view) as LineChart? ?: return@run
      id = R.id.pager
      val viewPager = ViewFinder.findChildView(id, view) as NoScrollViewPager? ?: return@run
      id = R.id.activity_all_data2_radio_button
      val radioButton1 = ViewFinder.findChildView(id, view) as RadioButton? ?: return@run
      id = R.id.activity_all_data2_radio_button2
      val radioButton2 = ViewFinder.findChildView(id, view) as RadioButton? ?: return@run
      id = R.id.activity_all_data2_radio_button3
      val radioButton3 = ViewFinder.findChildView(id, view) as RadioButton? ?: return@run
      id = R.id.activity_all_data2_recycler_view
      val recyclerView1 = ViewFinder.findChildView(id, view) as RecyclerView? ?: return@run
      id = R.id.activity_all_data2_recycler_view2
      val recyclerView2 = ViewFinder.findChildView(id, view) as RecyclerView? ?: return@run
      id = R.id.left
      val textView1 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view
      val textView2 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view2
      val textView3 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.hintText
      val textView4 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view3
      val textView5 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view4
      val textView6 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view5
      val textView7 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view6
      val textView8 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view7
      val textView9 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view8
      val textView10 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view9
      val textView11 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      id = R.id.activity_all_data2_text_view10
      val textView12 = ViewFinder.findChildView(id, view) as TextView? ?: return@run
      // The arguments are positional. The twelve TextViews must stay in the order the binding's
      // constructor expects, because swapping two of them would still compile. The root must be a
      // RelativeLayout.
      return ActivityAllData2Binding(view as RelativeLayout, imageView1,
        imageView2, pieChart, lineChart, viewPager, radioButton1,
        radioButton2, radioButton3, recyclerView1, recyclerView2, textView1,
        textView2, textView3, textView4, textView5, textView6,
        textView7, textView8, textView9, textView10, textView11,
        textView12)
    }
    // Reached only after some lookup returned null. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
