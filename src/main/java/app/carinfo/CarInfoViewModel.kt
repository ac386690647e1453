package app.carinfo

import androidx.lifecycle.MutableLiveData
import app.history.ToastViewModel
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.NameValue

/**
 * State shared by the car details screen (CarInfoActivity) and its tabs: the car, its base info
 * and drivers, signals and reminders, and the car, terminal and driver photos.
 */
class CarInfoViewModel : ToastViewModel() {
    /** Set by the activity from its "carId" extra before the tabs load. */
    var carId: String = ""

    val drivers = ArrayList<Driver>()

    /** The car's latest position and base info; ResultDispatcher posts it as driverLiveData. */
    val carInfoBase = MutableLiveData<GpsDetail>()
    val driverLiveData: MutableLiveData<GpsDetail> get() = carInfoBase

    val signalLiveData = MutableLiveData<List<NameValue>>()
    val remindLiveData = MutableLiveData<List<NameValue>>()

    val carPhotosLiveData = MutableLiveData<List<String>>()
    val tmnPhotosLiveData = MutableLiveData<List<String>>()
    val drvPhotosLiveData = MutableLiveData<List<String>>()

    fun errorConsumer() = getErrorHandler()
}
