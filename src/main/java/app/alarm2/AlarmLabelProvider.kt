/*
 * Supplies a label string on demand from the adapter's context: index 0 reads alarm_label_first,
 * every other index reads alarm_label_other.
 */
package app.alarm2

import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.videos.real.AlarmAdapter

class AlarmLabelProvider(private val adapter: AlarmAdapter, private val index: Int) : () -> String{
  override fun invoke(): String=when (index) {
    0 -> adapter.context.getString(R.string.alarm_label_first)
    else -> adapter.context.getString(R.string.alarm_label_other)
  }

}
