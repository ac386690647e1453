/*
 * Opens a detail screen when a row on the all-data screen is tapped. The position given at
 * construction selects which adapter and row type to read, and the clicked position indexes into
 * that adapter's data. Mode 0 reads OfflineItem rows and opens OfflineStateInfoActivity. Any other
 * mode reads StaticData rows and opens CarStateInfoActivity. A row with nothing to show produces a
 * toast instead.
 */
package app.monitor.alldata

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.StaticData
import com.qc31.gd_gps.ui.main.monitor.alldata.AllDataActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.CarStateInfoActivity
import com.qc31.gd_gps.ui.main.monitor.alldata.OfflineStateInfoActivity

class AllDataItemClickListener(private val activity: AllDataActivity,
  private val position: Int) : OnItemClickListener {
  override fun onItemClick(
    adapter: BaseQuickAdapter<*, *>,
    view: View,
    position: Int
  ) {
    // this.position is the listener's fixed mode, not the tapped row; the onItemClick parameter of
    // the same name shadows it.
    when (this.position) {
      0 -> {
        val item = activity.offlineAdapter.data[position] as OfflineItem
        // A count of zero or below means the group has no cars, so no screen is opened.
        if (item.num <= 0) {
          com.bumptech.glide.AppSession.showToast(activity, activity.getString(R.string.no_offline_cars))
        }
        else {
          Intent(activity, OfflineStateInfoActivity::class.java).apply {
            putExtra("title", item.title)
            putExtra("type", item.kind)
            activity.startActivity(this)
          }
        }
      }
      else -> {
        val item = activity.allDataAdapter.data[position] as StaticData
        // Only null, an empty string or exactly "0" count as no data. A value such as "00" still
        // opens the detail screen.
        if (item.value.isNullOrEmpty() || item.value == "0") {
          com.bumptech.glide.AppSession.showToast(R.string.no_car_data, activity)
        }
        else {
          Intent(activity, CarStateInfoActivity::class.java).apply {
            putExtra("title", item.title)
            putExtra("type", item.key)
            activity.startActivity(this)
          }
        }
      }
    }
  }
}
