/*
 * Opens the run-map screen for a HistoryLine chosen in the itinerary fragment, or shows a
 * data-exception toast when the line has no locations.
 */
package app.historyline

import android.content.Intent
import app.util2.DictionaryCache
import com.bumptech.glide.AppSession
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.HistoryLine
import app.listener2.AppContextHolder
import app.rx.Consumer2

class RunMapLineOpener(val fragment: ItineraryFragment) : Consumer2<Any> {
    override fun accept(t: Any) {
        val historyLine = t as HistoryLine
        if (historyLine.locations.isEmpty()) {
            AppSession.showToast(R.string.data_exception, fragment.requireContext())
            return
        }
        // The line travels through DictionaryCache rather than the intent, which carries only the
        // car id and name. It is stored before the screen starts.
        DictionaryCache.historyLineB = historyLine
        val clazz = AppContextHolder.getInstance().getActivityClass("RunMapLineActivity");
        val intent = Intent(fragment.requireActivity(), clazz)
        intent.putExtra("carId", fragment.carId)
        intent.putExtra("carName", fragment.carName)
        fragment.requireActivity().startActivity(intent)
    }
}
