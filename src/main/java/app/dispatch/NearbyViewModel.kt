package app.dispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiConfig
import app.api.EntityMapper2
import app.history.ToastViewModel
import app.map.MarkerStyles
import app.api.ApiSchedulers

import autodispose2.AutoDispose
/**
 * ViewModel for Nearby feature
 */
class NearbyViewModel : ToastViewModel() {

    // Search radius
    var radius = 3000

    // Latitude and longitude of the search centre
    var lat = "0.0"
    var lng = "0.0"

    // Whether plates are shown, read from the marker style config
    val showPlate = MarkerStyles.savedMarker.showPlate

    // Data result
    val result = MutableLiveData<Any>()
    val resultData: LiveData<Any> = result

    fun loadNearby() {
        // Radius goes to the API as text with lat and lng, which stay "0.0" unless set before this
        // call.
        val observable = ApiConfig.instance.api.getLngLatAroundCar(radius.toString(), lat, lng)
        val mapped = ApiSchedulers.applySchedulers(observable, observable).map(EntityMapper2.carAround)
        // Results go to CallbackDispatcher with kind 1 and errors to errorConsumer; the request
        // ends with this view model.
        mapped.to(AutoDispose.autoDisposable(this)).subscribe(CallbackDispatcher(this, 1), errorConsumer)
    }
}
