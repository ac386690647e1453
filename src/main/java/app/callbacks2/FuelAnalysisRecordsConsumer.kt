package app.callbacks2

import analysis.ui.FuelAnalysisViewModel
import app.rx.Consumer2
import com.qc31.gd_gps.R

/** Posts the fuel analysis records, or an empty list, to the analysis screen (ResultDispatcher kind 6). */
class FuelAnalysisRecordsConsumer(private val target: Any) : Consumer2<Any> {
    override fun accept(input: Any) {
        val list = input as ArrayList<Any>
        val vm = target as FuelAnalysisViewModel
        vm.setLoading(false)
        // An empty result posts a new empty list rather than the input instance.
        if (vm.showEmptyOrToast(list, R.string.noData)) vm.recordsLiveData.postValue(ArrayList<Any>())
        else vm.recordsLiveData.postValue(list)
    }
}
