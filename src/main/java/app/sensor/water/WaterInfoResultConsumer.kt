/*
 * Receives a request result on behalf of WaterInfoFragment: kind 0 treats the value as the success
 * list, and any other kind treats it as the error. A non-empty list is stored in
 * DictionaryCache.vehicleList, and WaterChartActivity is opened with the fragment's plate. An
 * empty list or an error shows a toast instead. Both paths end by hiding the loading indicator.
 */
package app.sensor.water

import android.content.Intent
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.water.WaterChartActivity

class WaterInfoResultConsumer(private val fragment: WaterInfoFragment, private val kind: Int) : Consumer2<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The value must be an ArrayList; any other type throws ClassCastException before
                // loading is hidden.
                val list = value as ArrayList<*>
                if (list.size > 0) {
                    @Suppress("UNCHECKED_CAST")
                    DictionaryCache.vehicleList = list as ArrayList<Any>
                    val context = fragment.requireContext()
                    val intent = Intent(context, WaterChartActivity::class.java)
                    intent.putExtra("plate", fragment.plate)
                    context.startActivity(intent)
                } else {
                    val toast = fragment.getString(R.string.no_water_data)
                    fragment.showToastMessage(toast)
                }
                fragment.showLoading(false)
            }
            else -> {
                // A Throwable without a message produces an empty toast text.
                val throwable = value as Throwable
                val message = throwable.message ?: ""
                fragment.showToastMessage(message)
                fragment.showLoading(false)
            }
        }
    }
}
