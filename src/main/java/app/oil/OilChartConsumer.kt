/*
 * Handles both outcomes of a request, picked by kind: kind 0 treats the item as a result list, and
 * any other kind treats it as a Throwable whose message is shown. A non-empty list is stored in
 * DictionaryCache.vehicleList and opens OilChartActivity with the fragment's plate and team name.
 * An empty list shows the empty message instead, and every path ends by hiding the fragment's
 * loading.
 */
package app.oil

import android.content.Intent
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity

import io.reactivex.rxjava3.functions.Consumer
class OilChartConsumer(val fragment: RecentOilFragment,
                       val kind: Int
) : Consumer<Any> {
    override fun accept(item : Any) {
        when (kind) {
            0 -> { handleSuccess(item as ArrayList<*>) }
            else -> {
                val e = item as Throwable
                fragment.showToastMessage(e.message ?: "")
                fragment.showLoading(false)
            }
        }
    }
    private fun handleSuccess(result: ArrayList<*>) {
        val size = result.size
        if (size > 0) {
            // The list is passed through the shared cache, not the intent, and
            // RecentOilFragment.onDestroy sets it back to null.
            @Suppress("UNCHECKED_CAST")
            DictionaryCache.vehicleList = result as ArrayList<Any>
            val context = fragment.requireContext()
            val intent = Intent(context, OilChartActivity::class.java)
            intent.putExtra("plate", fragment.plate)
            intent.putExtra("teamName", fragment.teamName)
            context.startActivity(intent)
        } else {
            val message = fragment.getString(R.string.message_empty)
            fragment.showToastMessage(message)
        }
        fragment.showLoading(false)

    }
}
