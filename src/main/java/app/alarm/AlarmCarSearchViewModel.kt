/*
 * Holds the full car list and publishes either all of it or only the cars whose plate contains the
 * keyword, uppercasing both sides so the match ignores case.
 */
package app.alarm

import app.history.ToastViewModel
import com.qc31.gd_gps.entity.AlarmCar

import androidx.lifecycle.MutableLiveData
class AlarmCarSearchViewModel : ToastViewModel() {
    val carList: MutableLiveData<List<AlarmCar>> get() = _carList
    private val _carList = MutableLiveData<List<AlarmCar>>()
    val allCars = ArrayList<AlarmCar>()
    var keyword = ""

    fun filterByPlate(key: String) {
        keyword = key.uppercase()
        // An empty key publishes allCars itself rather than a filtered copy.
        if (key.isEmpty()) {
            _carList.postValue(allCars)
            return
        }
        val filteredList = allCars.filterTo(ArrayList()) {
            it.carPlate.uppercase().contains(keyword)
        }
        _carList.postValue(filteredList)
    }

    /** The error consumer: loading off and the message as a toast. */
    fun toToast() = errorConsumer
}
