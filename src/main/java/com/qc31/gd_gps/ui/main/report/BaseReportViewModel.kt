/*
 * Holds the chosen car and gates the report query. An empty carId shows the toast string, and
 * isParamsOk and isTimeOk each stop the query by returning true. Otherwise getData runs.
 */
package com.qc31.gd_gps.ui.main.report

import com.qc31.gd_gps.R
import com.qc31.gd_gps.common.ChooseTimeViewModel

open class BaseReportViewModel(
    var isSimple:Boolean = false,
    var isThirty :Boolean= false,
    var toast :Int= R.string.hint_toast_choose_car ) :ChooseTimeViewModel(isSimple,isThirty) {
    var carId = ""
    var carName = ""

    fun isParamOk(startTime:String,endTime:String) {
        if (carId.isEmpty()) {
            toast(toast)
            return
        }
        if (isParamsOk()) return
        if (isTimeOk(startTime, endTime)) return
        getData(carId, startTime, endTime)
    }
    /**
     * Subclasses override this to run the actual query. The default does nothing.
     */
    open fun getData(carId:String,startTime:String,endTime:String){}
    open fun isParamsOk() :Boolean{
        return false
    }

}
