/*
 * Fetches fee information for one car over a time range and passes successful raw JSON responses
 * to observers. Callers set carId, startTime and endTime, subscribe through dataObserver, and then
 * call getFeeInfo.
 */
package com.qc31.gd_gps.ui.main.report.fee

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.base.BaseEntity
import com.qc31.gd_gps.R
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.netlibrary.AppContext
import com.qc31.netlibrary.GsonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class FeeInfoViewModel constructor(private val repository: ServiceRepository): AutoDisposeViewModel(){

    /**
     * getFeeInfo reads these on every call, so they must be assigned before it runs. Empty strings
     * are sent unchanged.
     */
    var carId  = ""
    var startTime = ""
    var endTime = ""
    var feeType = ""

    /**
     * A PublishSubject delivers only to current subscribers, so a response that arrives before
     * dataObserver is subscribed is dropped.
     */
    private val dataSub : PublishSubject<String> by lazy { PublishSubject.create<String>() }
    fun dataObserver() : Observable<String> = dataSub.hide()

    fun getFeeInfo(feeType:String){
        toastLoading(true)
        this.feeType = feeType
        // the third parameter keeps its default value; times are sent without dashes
        repository.getFeeInfo(carId,feeType,startTime = startTime.replace("-",""),endTime = endTime.replace("-",""))
            .to(AutoDispose.autoDisposable(this))
            .subscribe({ response ->
                toastLoading(false)
                val result = GsonUtil.gson.fromJson(response,BaseEntity::class.java)
                // The body is parsed as BaseEntity only to read rspCode. A code of "0" toasts
                // rspDesc, or the request-error string if rspDesc is null. Any other code forwards
                // the unparsed response.
                if (result.rspCode == "0") {
                    toast(result.rspDesc?:AppContext.getDescById(R.string.desc_error_request))
                }else{
                    dataSub.onNext(response)
                }
            },getError())
    }

}
