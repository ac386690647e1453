/*
 * Inflates the sensor_detail layout with no parent, so the view is neither attached nor given
 * parent layout params, and wraps its LinearLayout root in a LinearRootBinding2.
 */
package app.ui.sensor

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import app.binding3.LinearRootBinding2
import com.qc31.gd_gps.R

object SensorDetailBindingInflater : Function1<LayoutInflater, LinearRootBinding2> {
  override fun invoke(inflater: LayoutInflater): LinearRootBinding2 {
    val root: View? = inflater.inflate(R.layout.sensor_detail, null, false)
    if (root == null) {
      throw NullPointerException("rootView")
    }
    return LinearRootBinding2((root as LinearLayout))
  }
}
