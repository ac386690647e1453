/*
 * Handles both outcomes of the car query started from FortifyActions mode 2. Mode 0 takes the
 * result list, and any other mode takes the error. Both report a Boolean on the activity's
 * locationData.
 */
package fortify

import com.qc31.amap.R
import com.qc31.amap.fortify.FortifyActivity
import io.reactivex.rxjava3.functions.Consumer

class FortifyResultConsumer(
    val activity: FortifyActivity,
    val mode: Int
) : Consumer<Any> {

    override fun accept(data: Any) {
        when (mode) {
            0 -> {
                // An empty list means the car has no GPS positions, so a toast is shown and false
                // is posted.
                if ((data as ArrayList<*>).isEmpty()) {
                    com.bumptech.glide.AppSession.showToast(activity, R.string.no_gps_locations)
                    activity.locationData.postValue(false)
                } else {
                    activity.locationData.postValue(true)
                }
            }
            else -> {
                data as Throwable
                activity.locationData.postValue(false)
                // A Throwable with a null message posts false without any toast.
                data.message?.let { com.bumptech.glide.AppSession.showToast(it, activity) }
            }
        }
    }
}
