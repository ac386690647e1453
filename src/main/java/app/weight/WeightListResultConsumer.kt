/*
 * Handles a result for WeightInfoFragment. A non-empty list is stored in
 * DictionaryCache.vehicleList and opens WeightChartActivity with the fragment's plate. An empty
 * list shows an error toast. In every branch, loading is switched off afterwards.
 */
package app.weight

import android.content.Context
import android.content.Intent
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.weight.WeightChartActivity

// type 0 receives the loaded list, any other type receives the error
internal class WeightListResultConsumer(private val fragment: WeightInfoFragment, private val type: Int) : Consumer2<Any> {
    override fun accept(it: Any) {
        when (type) {
            0 -> {
                val list = it as ArrayList<*>
                // The list is cached before the activity starts, so it is already set when
                // WeightChartActivity opens.
                if (list.size > 0) {
                    @Suppress("UNCHECKED_CAST")
                    DictionaryCache.vehicleList = list as ArrayList<Any>
                    val context: Context = fragment.requireContext()
                    val intent = Intent(context, WeightChartActivity::class.java)
                    intent.putExtra("plate", fragment.plate)
                    context.startActivity(intent)
                } else {
                    fragment.showToastMessage(fragment.getString(R.string.error_image))
                }
                fragment.showLoading(false)
            }
            else -> {
                val e = it as Throwable
                // A Throwable without a message shows an empty toast text.
                fragment.showToastMessage(e.message ?: "")
                fragment.showLoading(false)
            }
        }
    }
}
