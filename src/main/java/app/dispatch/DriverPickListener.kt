package app.dispatch

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.DriverInfo
import com.qc31.gd_gps.ui.main.report.signdriver.DriversActivity

/**
 * Row tap in the driver picker (ListenerDispatcher kind 11): returns the driver's id and name to
 * the caller and closes.
 */
class DriverPickListener(val driversActivity1: DriversActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The id and name are returned as "id" and "other". Kind 12 in onActivityResult reads
        // them back.
        Intent().apply {
            putExtra(
                "id",
                ((driversActivity1.adapter.value as DriversActivity.DriversAdapter)
                    .data[position] as DriverInfo).id
            )
            putExtra(
                "other",
                ((driversActivity1.adapter.value as DriversActivity.DriversAdapter)
                    .data[position] as DriverInfo).name
            )
        }.also {
            driversActivity1.setResult(Activity.RESULT_OK, it)
            // The result is set before finish so the caller receives it.
            driversActivity1.finish()
        }
    }
}
