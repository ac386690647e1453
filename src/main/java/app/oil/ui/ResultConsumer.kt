/*
 * An RxJava consumer that handles one request result for OilInfoFragment. Type 0 treats the value
 * as a list of results, and any other type treats it as an error. Loading is turned off on every
 * path.
 */
package app.oil.ui

import android.content.Intent
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.oil.OilChartActivity

import io.reactivex.rxjava3.functions.Consumer
internal class ResultConsumer(private val fragment: OilInfoFragment, private val type: Int) :
    Consumer<Any> {
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                // A value that is not an ArrayList throws here. A non-empty list is stored in
                // DictionaryCache.vehicleList for the chart screen, which is then opened with the
                // fragment's plate and teamName.
                val list = t as ArrayList<*>
                if (list.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    DictionaryCache.vehicleList = list as ArrayList<Any>
                    fragment.run {
                        val context = requireContext()
                        val intent = Intent(context, OilChartActivity::class.java)
                        intent.putExtra("plate", plate)
                        intent.putExtra("teamName", teamName)
                        context.startActivity(intent)
                    }
                } else {
                    fragment.showToastMessage(fragment.getString(R.string.history_no_data))
                }
                fragment.showLoading(false)
            }
            else -> {
                // A Throwable with a null message shows an empty toast.
                val throwable = t as Throwable
                fragment.run {
                    showToastMessage(throwable.message ?: "")
                    showLoading(false)
                }
            }
        }
    }
}
