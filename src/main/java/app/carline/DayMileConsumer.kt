/*
 * Handles a day-mileage response: clears loading, then shows a no-data toast for a null or empty
 * list, else posts the entity.
 */
package app.carline

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DayMile
import io.reactivex.rxjava3.functions.Consumer

/**
 * 日里程
 */
class DayMileConsumer(private val mViewModeL: HistoryLineViewModel) : Consumer<Any> {

    override fun accept(t: Any) {
        // Anything other than a DayMile throws ClassCastException here.
        val entity = t as DayMile
        mViewModeL.setLoading(false)
        if (entity.list.isNullOrEmpty()) {
            mViewModeL.showToastRes(R.string.no_data)
        } else {
            mViewModeL.dayMileData.postValue(entity)
        }
    }
}
