package app.callbacks2

import app.carinfo.CarInfoViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.entity.Driver
import com.qc31.gd_gps.entity.GpsDetail

/**
 * The car's latest detail list (ResultDispatcher kind 4): rebuilds the drivers from the first
 * detail's phones and names and posts the detail.
 */
class CarDriversConsumer(val vm: CarInfoViewModel) : Consumer2<Any> {
    override fun accept(input: Any) {
        val details = input as ArrayList<Any>
        // The first element must be a GpsDetail, and an empty list throws here.
        val gps = details[0] as GpsDetail
        // Drivers are rebuilt only when both strings are non-empty; otherwise the previous
        // list stays as it was. The detail is posted either way.
        if (gps.drvPhone.isNotEmpty() && gps.drvName.isNotEmpty()) {
            val drivers = vm.drivers
            drivers.clear()
            val phones = gps.drvPhone.split(",")
            val names = gps.drvName.split(",")
            // The names list may be shorter than the phones list, and each missing name
            // becomes an empty string. For phones "a,b,c" and names "x,y", the third
            // driver gets an empty name. Extra names beyond the phone count are ignored.
            val maxIdx = names.size
            for (i in phones.indices) {
                val name = if (i + 1 > maxIdx) "" else names[i]
                drivers.add(Driver(name, phones[i]))
            }
        }
        vm.driverLiveData.postValue(gps)
    }
}
