/*
 * Handles a mileage reply: loading stops, a non-empty list is pushed to mileLiveData, and a null
 * or empty list only shows a no-data toast.
 */
package report.mile

import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.DayMile

import io.reactivex.rxjava3.functions.Consumer
class MileResultConsumer(val viewModel: MileViewModel) : Consumer<DayMile> {

    override fun accept(mile: DayMile) {
        viewModel.setLoading(false)
        val list = mile.list
        if (list != null && !list.isEmpty()) {
            viewModel.mileLiveData.onNext(mile)
            return
        }
        viewModel.showToastRes(R.string.current_date_is_no_data)
    }
}
