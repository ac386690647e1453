package app.dispatch

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.EntityMapper2
import app.di.ViewUtils
import app.historyline.ErrorMessageConsumer
import app.historyline.ItineraryFragment
import app.historyline.RunMapLineOpener
import app.listener2.AppContextHolder
import app.util3.combineSources
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.qc31.gd_gps.entity.HistoryLine

/**
 * Row action of the itinerary list (ListenerDispatcher kind 25): a stop opens its point on the
 * map, a trip loads and replays its track.
 */
class ItineraryClickListener(val well: ItineraryFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val itinerary: HistoryLine.Itinerary =
            well.adapter.data[position] as HistoryLine.Itinerary
        // An itinerary with maxSpeed 0 shows only its start point. Any other value fetches
        // the track between stime and etime.
        if (itinerary.maxSpeed == 0) {
            val activityClass: Class<*>? =
                AppContextHolder.getInstance().getActivityClass("LocationDialogActivity")
            val requireContext: Context = well.requireContext()
            Intent(requireContext, activityClass).apply {
                putExtra("type", "itinerary")
                putExtra("lat", itinerary.slat)
                putExtra("lng", itinerary.slng)
            }.also { it: Intent? -> requireContext.startActivity(it) }
        } else {
            val repository = ViewUtils.getDataRepository()
            val create =
                repository.api.getHistoryGps(
                    well.carId,
                    itinerary.stime,
                    itinerary.etime,
                    itinerary.maxSpeed.toString(),
                    "0",
                    false,
                    false,
                    true
                )
            combineSources(create, create)
                .map(EntityMapper2.historyLine)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(well.lifecycle)))
                .subscribe(
                    RunMapLineOpener(well),
                    ErrorMessageConsumer(well)
                )
        }
    }
}
