package app.dispatch

import android.content.Intent
import android.view.View
import app.util2.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.StopStats
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarDetailActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarInfoActivity

/**
 * Row tap on the stop details report (ListenerDispatcher kind 19): opens the stops of that row.
 */
class StopCarInfoItemListener(val target: StopCarInfoActivity) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // While AppUtils reports throttled, the tap is ignored.
        if (AppUtils.instance.isThrottled()) return
        val stopInfo: StopStats.StopInfo =
            (target.adapter as StopCarInfoActivity.StopCarInfoAdapter)
                .data[position] as StopStats.StopInfo
        // A row with a total of 0 never opens the detail screen.
        if (stopInfo.total == 0) {
            com.bumptech.glide.AppSession.showToast(target, R.string.no_car_data)
        } else {
            Intent(target, StopCarDetailActivity::class.java).apply {
                // For example, carTitle "A1" with total 3 gives "A1-(3)" followed by the resource
                // string.
                putExtra(
                    "title",
                    "${target.carTitle}-(${stopInfo.total})${target.getString(R.string.oil_unit)}"
                )
                putParcelableArrayListExtra(
                    "data",
                    stopInfo.list
                )
            }.also { target.startActivity(it) }
        }
    }
}
