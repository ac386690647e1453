/*
 * Handles both list events of AlarmCarFragment, chosen by type. Type 0 takes a car list, gives it
 * to the adapter and shows the empty callback when the list is null or empty. Any other type takes
 * the search text and filters the ViewModel by plate.
 */
package app.alarm

import app.ui.loadsir.EmptyStateCallback
import com.qc31.gd_gps.entity.AlarmCar

class AlarmCarListHandler(private val listener: AlarmCarFragment, private val type: Int) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                val inputArray = input as ArrayList<AlarmCar>?
                listener.adapter.setList(inputArray)
                if (inputArray != null && !inputArray.isEmpty()) {
                    listener.loadService?.showSuccess()
                } else {
                    val callback = EmptyStateCallback::class.java
                    listener.loadService?.showCallback(callback)
                }
            }
            else -> {
                val searchText = input as String
                listener.viewModel.filterByPlate(searchText)
            }
        }
    }
}
