/*
 * Collects the fields of a driver-licence annual-check fee form, validates them, and submits them.
 * Each field is set from outside. update() checks the fields in a fixed order and builds a
 * DriverVrfInfoFee from them. It serializes that object to JSON with Gson and sends it through the
 * repository under the type "FeeDriverVrf". feeEntityStr is the only state shared between calls;
 * it holds the last JSON that was sent successfully.
 */
package com.qc31.gd_gps.ui.main.other.cost

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.fee.DriverVrfInfoFee
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import com.qc31.netlibrary.GsonUtil

class CostCarYearViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    var driverName = ""      //驾驶证姓名
    var driverType = ""      //准驾类型
    var driverCode = ""      //驾驶证编号
    var idCard = ""          //身份证号码
    var annual = ""         //检查年份
    var money = ""           //金额
    var remark = ""          //备注
    var feeDate = ""    //检查年时间
    var cardDate = ""      //下次检查起始时间

    private var feeEntityStr = "" //上一条添加的对象 json格式，可用于对比

    init {
        // Both dates start at the same current time, so the date check in update() passes until
        // one of them is changed.
        cardDate = TimeUtil.instance.getNowTime(true)
        feeDate = cardDate
    }

    fun update() {

        // The checks stop at the first empty field and show its hint. remark, feeDate and cardDate
        // are never checked for emptiness.
        if (driverName.isEmpty()) {
            toast(R.string.hint_toast_driver_name)
            return
        }
        if (driverType.isEmpty()) {
            toast(R.string.hint_toast_driver_type)
            return
        }
        if (driverCode.isEmpty()) {
            toast(R.string.hint_toast_driver_code)
            return
        }
        if (idCard.isEmpty()) {
            toast(R.string.hint_toast_id_card)
            return
        }
        if (money.isEmpty()) {
            toast(R.string.hint_toast_fee)
            return
        }
        if (annual.isEmpty()) {
            toast(R.string.hint_toast_year_annual)
            return
        }
        // Dashes are removed so both dates can be compared as numbers. A cardDate earlier than
        // feeDate is rejected, and equal dates pass.
        if (cardDate.replace("-", "").toLong() < feeDate.replace("-", "").toLong()) {
            toast(R.string.toast_start_less_than_card_time)
            return
        }

        val feeDriverVrfEntity = DriverVrfInfoFee(
            driverName, driverType, driverCode, idCard, annual,
            feeDate, cardDate, money, remark
        )

        // The JSON of the last successfully submitted entity is kept, so sending identical data
        // again is refused.
        val mFeeEntityStr = GsonUtil.gson.toJson(feeDriverVrfEntity)
        if (mFeeEntityStr == feeEntityStr) {
            toast(R.string.toast_repeat_same_data)
            return
        }

        MLog.e("添加数据  feeType:  $mFeeEntityStr entity:  $feeDriverVrfEntity")

        toastLoading(true)
        // feeEntityStr changes only on success, so after a failure the same data can be sent
        // again. AutoDispose ties the subscription to this ViewModel's lifetime.
        repository.updateFee("FeeDriverVrf", mFeeEntityStr)
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    feeEntityStr = mFeeEntityStr
                    toast(R.string.toast_add_success)
                    toastLoading(false)
                }, error)
    }
}
