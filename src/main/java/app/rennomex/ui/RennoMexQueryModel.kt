/*
 * Sends the reverse query for one car over a time range, adding three type-code flags to
 * ReportRequestBase. requestData turns the enabled flags into a quoted list and reformats both
 * times. It then sets loading and subscribes to the API call, mapped through
 * ResponseMapper.rennoMex, with results delivered on the main thread and disposed with this
 * model's lifecycle. Results go to a ResultDispatcher with code 14, and errors go to
 * errorConsumer.
 */
package app.rennomex.ui

import app.api.ResponseMapper
import app.callbacks2.ResultDispatcher
import app.locale.Logger
import app.api.ApiSchedulers
import app.di.ViewUtils
import app.report.ReportRequestBase
import app.util2.AppUtils

import io.reactivex.rxjava3.core.CompletableSource
import autodispose2.AutoDispose
import androidx.lifecycle.MutableLiveData
class RennoMexQueryModel : ReportRequestBase(15) {
    val selectedTypes: ArrayList<String> = ArrayList()
    val resultLiveData = MutableLiveData<Any?>()
    val result = resultLiveData
    var includeCode00 = true
    var includeCode01 = true
    var includeCode02 = true
    /** Which time row the picker is editing (true: start). */
    var isStart = true
    val isDay: Boolean get() = dayMode
    /** The chosen car's plate, under the name the car chooser's result callback sets. */
    var carName: String
        get() = plate
        set(value) { plate = value }
    override fun requestData(carId: String, startTime: String, endTime: String) {
        // Cleared first, so repeated queries do not pile up codes from earlier calls.
        selectedTypes.clear()
        if (includeCode00) {
            selectedTypes.add("\"00\"")
        }
        if (includeCode01) {
            selectedTypes.add("\"01\"")
        }
        if (includeCode02) {
            selectedTypes.add("\"02\"")
        }
        // Example: "08:30" becomes "08-30-00" for the start and "08-30-59" for the end, so the end
        // covers its whole minute.
        val start = startTime
            .replace(":", "-")
            .plus("-00")
        val end = endTime
            .replace(":", "-")
            .plus("-59")
        // With all three flags on, toString gives ["00", "01", "02"] and removing the spaces gives
        // ["00","01","02"]; with none on it gives [].
        val types = selectedTypes.toString()
            .replace(" ", "")
        Logger.log("--------${start}---${end}-----${types}")
        setLoading(true)
        val observable = ViewUtils.apiClient().api.getReverse(
            carId,
            start,
            end,
            types
        )
        val mapped = ApiSchedulers.ioToMain(observable, observable)
            .map(ResponseMapper.rennoMex)
        val lifecycle = AppUtils.autoDisposable(this)
        val onNext = ResultDispatcher(this, 14)
        val onError = errorConsumer()
        mapped.to(AutoDispose.autoDisposable(lifecycle.b as CompletableSource)).subscribe(onNext, onError)
    }

    /** A quick time range picked in the time grid (SwitchCallback kind 13). */
    fun chooseTime(position: Int) = onTimeOptionSelected(position)

}
