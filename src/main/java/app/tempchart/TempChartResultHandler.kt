/*
 * Handles the result of a vehicle list request for TempChartFragment. Kind 0 stores a non-empty
 * list in DictionaryCache and opens TempChartActivity with the fragment's plate and team name. Any
 * other kind treats the value as an error and toasts its message. Both paths switch loading off at
 * the end.
 */
package app.tempchart

import android.content.Intent
import app.rx.Consumer2
import app.util2.DictionaryCache
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.sensor.tdemp.TempChartActivity

class TempChartResultHandler(
    private val owner: TempChartFragment,
    private val kind: Int
) : Consumer2<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as ArrayList<*>
                if (it.size > 0) {
                    @Suppress("UNCHECKED_CAST")
                    DictionaryCache.vehicleList = it as ArrayList<Any>
                    val intent = Intent(owner.requireContext(), TempChartActivity::class.java)
                    intent.putExtra("plate", owner.plate)
                    intent.putExtra("teamName", owner.teamName)
                    owner.requireContext().startActivity(intent)
                } else {
                    // An empty list shows a toast and opens nothing.
                    owner.showToastMessage(owner.getString(R.string.loading_data_empty))
                }
                owner.showLoading(false)
            }
            else -> {
                val e = value as Throwable
                owner.showToastMessage(e.message ?: "")
                owner.showLoading(false)
            }
        }
    }
}
