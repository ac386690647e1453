/*
 * Puts a received photo list into the fragment's adapter and switches loadService to success only
 * when the list is non-empty. All three index branches behave identically. A null list is handed
 * to setList and then throws at the isEmpty check.
 */
package app.carinfo

import com.qc31.gd_gps.ui.main.monitor.carinfo.CarPhotosFragment

class PhotoListConsumer(
    private val fragment: CarPhotosFragment,
    private val index: Int
) : (List<Any?>?) -> Unit {
    override fun invoke(list: List<Any?>?) {
        when (index) {
            0 -> {
                fragment.adapter.setList(list)
                if (!list!!.isEmpty()) {
                    fragment.loadService.showSuccess()
                }
            }
            1 -> {
                fragment.adapter.setList(list)
                if (!list!!.isEmpty()) {
                    fragment.loadService.showSuccess()
                }
            }
            else -> {
                fragment.adapter.setList(list)
                if (!list!!.isEmpty()) {
                    fragment.loadService.showSuccess()
                }
            }
        }
    }
}
