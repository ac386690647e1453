package app.alarm

import androidx.lifecycle.C_2
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.AlarmCar
import text.TextMatcher

class AlarmCarSearchViewModel : ToastViewModel() {
    val carList: C_2<List<AlarmCar>> get() = _carList
    private val _carList = C_2<List<AlarmCar>>()
    val allCars = ArrayList<AlarmCar>()
    var keyword = ""

    fun filterByPlate(key: String) {
        // Both keyword and plates are uppercased, which makes the match case-insensitive.
        keyword = key.uppercase()
        // An empty key skips matching and publishes the full list itself.
        if (key.isEmpty()) {
            _carList.k(allCars)
            return
        }
        val filteredList = allCars.filterTo(ArrayList()) {
            TextMatcher.matches(it.carPlate.uppercase(), keyword)
        }
        _carList.k(filteredList)
    }
}
