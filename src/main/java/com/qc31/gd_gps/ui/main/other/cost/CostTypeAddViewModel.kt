/*
 * Holds the form state for registering one vehicle fee, keeps a running total as amounts are
 * typed, and submits the entry for the chosen fee type as JSON through the repository. Setting
 * feeType stamps the dates, setting any of the five fee fields re-sums them, and setting litres or
 * unit price recomputes the oil total; every total is pushed to feeTotalSub for the screen. The
 * public update() dispatches on feeType to a builder that checks required fields, serializes an
 * entity, refuses JSON identical to the last submission of that type, and sends it through the
 * private update(type, json). carId and feeType must be set before submitting.
 */
package com.qc31.gd_gps.ui.main.other.cost

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.MLog
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.fee.AddOilInfoFee
import com.qc31.gd_gps.entity.fee.InsureInfoFee
import com.qc31.gd_gps.entity.fee.OtherInfoFee
import com.qc31.gd_gps.entity.fee.RepairInfoFee
import com.qc31.gd_gps.entity.fee.TrafficInfoFee
import com.qc31.gd_gps.entity.fee.YearVrfInfoFee
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.TimeUtil
import com.qc31.gd_gps.utils.ToolsUtil
import com.qc31.netlibrary.GsonUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 类型说明：费用管理 - 费用登记ViewModel
 */

class CostTypeAddViewModel (private val repository: ServiceRepository) : AutoDisposeViewModel() {
    //基础参数数据
    var feeType = 0//费用类型 0 维修费用  1 通行费  2 加油 3 年审 4 保险 6 其他
        set(value) {
            field = value
            // Every assignment resets upDate to the current time, and for type 4 also startDate
            // and endDate, so assigning feeType after the user has picked dates overwrites them.
            initDate()
        }
    var feeOne = ""//费用一  保养费用  路桥费
        set(value) {
            field = value
            // Each fee setter re-sums all five fields, so the total always reflects the latest
            // text in every field, not just the one that changed.
            sum()
        }
    var feeTwo = ""//费用二  材料费用  过路费
        set(value) {
            field = value
            sum()
        }
    var feeThree = ""//费用三  工时费用  停车费
        set(value) {
            field = value
            sum()
        }
    var feeFour = ""//费用四  附加费用  工时费用
        set(value) {
            field = value
            sum()
        }
    var feeFive = ""//费用五  通行费  附加费用
        set(value) {
            field = value
            sum()
        }
    /**
     * Shared by sum() and oilTotal(); whichever ran last decides the total that the builders
     * submit.
     */
    var feeTotal = 0.0//费用总计
    var oiltype = ""//油料种类
    var addOil = ""//加油升数
        set(value) {
            field = value
            // Overwrites feeTotal with litres × price; for example 40 × 7.5 gives 300.0, emitted
            // through toString() as "300.0" rather than through formatTo2F as sum() does.
            oilTotal()
        }
    var addPrice = ""//加油单价
        set(value) {
            field = value
            oilTotal()
        }
    var carId = ""
    var upDate = ""
    var startDate = ""
    var endDate = ""
    var remark = ""
    //费用总计总数据
    private val feeTotalSub : PublishSubject<String> by lazy { PublishSubject.create<String>() }

    fun feeTotalObserver(): Observable<String> {
        // hide() exposes only the Observable side, so callers cannot push values into the subject.
        return feeTotalSub.hide()
    }
    //保险参数
    var insureCom = ""//保险公司名字
    var insureNum = ""//保险单号
    //加油参数
    var mile = ""//行驶里程

    /**
     * 初始化数据
     */
    private fun initDate() {
        var time = TimeUtil.instance.getNowTime(true)
        upDate = time//提交时间
        // Only the insurance type fills the start and end dates; other types leave them as they
        // were.
        if (feeType == 4) {//保险有两个时间参数
            startDate = time
            endDate = time
        }
    }

    /**
     * 计算当前参数和
     *
     */
    private fun sum() {
        // Blank and unparseable text both count as 0.0; for example feeOne "12.5" and feeTwo "abc"
        // give a total of 12.5.
        val feeOneD = if (feeOne.isEmpty())  0.0 else feeOne.toDoubleOrNull() ?: 0.0
        val feeTwoD = if (feeTwo.isEmpty())  0.0 else feeTwo.toDoubleOrNull() ?: 0.0
        val feeThreeD = if (feeThree.isEmpty())  0.0 else feeThree.toDoubleOrNull() ?: 0.0
        val feeFourD = if (feeFour.isEmpty())  0.0 else feeFour.toDoubleOrNull() ?: 0.0
        val feeFiveD = if (feeFive.isEmpty())  0.0 else feeFive.toDoubleOrNull() ?: 0.0
        feeTotal = feeOneD + feeTwoD + feeThreeD + feeFourD + feeFiveD
        MLog.e("全部参数数据============" + feeTotal)
        feeTotalSub.onNext(ToolsUtil.formatTo2F(feeTotal))

    }

    /**
     * 计算加油情况的总油费
     */
    private fun oilTotal() {
        val addOilD = if (addOil.isEmpty()) 0.0 else addOil.toDoubleOrNull() ?: 0.0
        val addPriceD = if (addPrice.isEmpty()) 0.0 else addPrice.toDoubleOrNull() ?: 0.0
        feeTotal = addOilD * addPriceD
        feeTotalSub.onNext(feeTotal.toString())
    }

    /**
     * 匹配对应的费用模式
     *
     */
    fun update() {
        // Any feeType value not listed below passes this check and then sends nothing.
        if (carId.isEmpty()) {
            toast(R.string.hint_toast_choose_car)
            return
        }
        when (feeType) {
            0 -> {//维修费
                upRepairFee()
            }
            1 -> {//通行费
                upTrafficFee()
            }
            2 -> {//加油
                upOilFee()
            }
            3 -> {//年审
                upYearFee()
            }
            4 -> {//保险
                upInsureFee()
            }
            6 -> {//其他
                upOtherFee()
            }
        }
    }

    /**
     * 维修费用，保养费用，材料费用，工时费用，附加费用
     *
     */
    private var repairEntity = ""//防止重复提交

    private fun upRepairFee() {
        if (feeOne.isEmpty() && feeTwo.isEmpty() && feeThree.isEmpty()
                && feeFour.isEmpty() && feeFive.isEmpty() ) {
            toast(R.string.hint_toast_fee)
            return
        }
        val fee1 = setCost(feeOne)
        val fee2 = setCost(feeTwo)
        val fee3 = setCost(feeThree)
        val fee4 = setCost(feeFour)
        val fee5 = setCost(feeFive)
        // Blank amounts are sent as "0" via setCost, and the fields are passed in the order fee1,
        // fee2, fee5, fee3, fee4, which must match RepairInfoFee's constructor.
        val repair = RepairInfoFee(carId, upDate, remark, ToolsUtil.formatTo2F(feeTotal), fee1, fee2, fee5, fee3, fee4)
        val end = GsonUtil.getGson().toJson(repair)
        // The JSON of the last submission is kept per fee type. Identical data is refused unless
        // the earlier request failed, in which case the record is cleared so it can be sent again.
        if (end == repairEntity) {
            toast(R.string.toast_repeat_same_data)
            return
        }
        // The JSON is recorded before the request starts, so tapping again while it is still in
        // flight is also refused as duplicate data.
        repairEntity = end
        update("FeeRepair", end)
    }

    /**
     * 加油费用
     *
     */
    private var oilFeeEntity = ""

    private fun upOilFee() {
        if (oiltype.isEmpty()) {
            toast(R.string.hint_toast_oil_type)
            return
        }
        if (addOil.isEmpty()) {
            toast(R.string.hint_toast_oil_num)
            return
        }
        if (addPrice.isEmpty()) {
            toast(R.string.hint_toast_price)
            return
        }
        if (mile.isEmpty()) {
            toast(R.string.hint_toast_mile)
            return
        }
        // All four oil fields are required; the submitted total is whatever oilTotal() last
        // produced from litres and price.
        val addOilParam = AddOilInfoFee(carId, upDate, remark, ToolsUtil.formatTo2F(feeTotal), addOil, mile, oiltype, addPrice)
        val end = GsonUtil.getGson().toJson(addOilParam)
        if (end == oilFeeEntity) {
            toast(R.string.toast_repeat_same_data)
            return
        }
        oilFeeEntity = end
        update("FeeAddOil", end)
    }

    /**
     * 保险费用
     *
     */
    private var insureFeeEntity = ""

    private fun upInsureFee() {//保险有起止时间
        if (insureCom.isEmpty()) {
            toast(R.string.hint_toast_insure_company)
            return
        }
        if (insureNum.isEmpty()) {
            toast(R.string.hint_toast_insure)
            return
        }
        // Insurance needs feeFour and feeFive, but the submitted total is still the sum of all
        // five fee fields.
        if (feeFour.isEmpty() || feeFive.isEmpty()) {
            toast(R.string.hint_toast_fee)
            return
        }
        // Removing the dashes turns each date into a single number, which orders correctly only if
        // both strings share the same fixed-width year-month-day layout; toLong() throws
        // NumberFormatException if any other non-digit remains.
        val endDay = endDate.replace("-", "").toLong()
        val startDay = startDate.replace("-", "").toLong()
        if (endDay < startDay) {
            toast(R.string.toast_start_less_than_end_time)
            return
        }
        val insureParam = InsureInfoFee(carId, upDate, remark, ToolsUtil.formatTo2F(feeTotal), endDate, insureNum, insureCom, feeFour, startDate, feeFive)
        val end = GsonUtil.getGson().toJson(insureParam)
        if (end == insureFeeEntity) {
            toast(R.string.toast_repeat_same_data)
            return
        }
        insureFeeEntity = end
        update("FeeInsure", end)
    }

    /**
     * 通行费
     *
     */
    private var trafficFeeEntity = ""

    private fun upTrafficFee() {
        if (feeOne.isEmpty() && feeTwo.isEmpty() && feeThree.isEmpty()
                && feeFour.isEmpty() && feeFive.isEmpty() ) {
            toast(R.string.hint_toast_fee)
            return
        }
        val fee1 = setCost(feeOne)
        val fee2 = setCost(feeTwo)
        val fee3 = setCost(feeThree)
        val fee4 = setCost(feeFour)
        val fee5 = setCost(feeFive)
        // Unlike the repair entity, fee2 is passed before fee1 here: the order is fee2, fee1,
        // fee5, fee3, fee4, matching TrafficInfoFee's constructor.
        val traffic = TrafficInfoFee(carId, upDate, remark, ToolsUtil.formatTo2F(feeTotal), fee2, fee1, fee5, fee3, fee4)
        val end = GsonUtil.getGson().toJson(traffic)
        if (end == trafficFeeEntity) {
            toast(R.string.toast_repeat_same_data)
            return
        }
        trafficFeeEntity = end
        update("FeeTraffic", end)
    }

    /**
     * 设置数值
     *
     * @param cost 为空时返回0
     */
    private fun setCost(cost: String): String {
        // Only blank input becomes "0"; non-numeric text is passed through unchanged, although
        // sum() counted it as 0.
        return if (cost.isEmpty()) "0" else cost
    }

    /**
     * 年审参数
     *
     */
    private var yearFeeEntity = ""

    private fun upYearFee() {
        // Annual review sends only feeFive as its amount and includes no separate total.
        if (feeFive.isEmpty()) {
            toast(R.string.hint_toast_fee)
            return
        }
        val year = YearVrfInfoFee(carId, upDate, remark, feeFive)
        val end = GsonUtil.getGson().toJson(year)
        if (end == yearFeeEntity) {
            toast(R.string.toast_repeat_same_data)
            return
        }
        yearFeeEntity = end
        update("FeeYearVrf", end)
    }

    /**
     * 其他费用
     *
     */
    private var otherFeeEntity = ""

    private fun upOtherFee() {
        // Same single-amount rule as the annual review, using feeFive.
        if (feeFive.isEmpty()) {
            toast(R.string.hint_toast_fee)
            return
        }
        val year = OtherInfoFee(carId, upDate, remark, feeFive)
        val end = GsonUtil.getGson().toJson(year)
        if (end == otherFeeEntity) {
            toast(R.string.toast_repeat_same_data)
            return
        }
        otherFeeEntity = end
        update("FeeOther", end)
    }

    /**
     * 修改费用_添加数据
     *
     * @param feeType 修参数类型 FeeRepair //维修费用修改   FeeAddOil  //加油费用修改  FeeYearVrf //年审费用修改  FeeInsure//保险费用修改
    FeeTraffic//通行费用修改  FeeOther //其他费用修改
     */
    private fun update(feeType: String, entity: String) {
        // The type key chosen here must match one of the keys in the doOnError branch below, or a
        // failed request will leave the duplicate guard set and block resending the same data.
        MLog.e("添加数据  feeType:  $feeType entity:  $entity")
        toastLoading(true)
        // doOnError clears the stored JSON for the failed type, so the same data can be sent
        // again; AutoDispose ties the subscription to this ViewModel's lifecycle.
        repository.updateFee(feeType, entity)
                .doOnError {
                    when (feeType) {
                        "FeeRepair" -> repairEntity = ""
                        "FeeAddOil" -> oilFeeEntity = ""
                        "FeeInsure" -> insureFeeEntity = ""
                        "FeeTraffic" -> trafficFeeEntity = ""
                        "FeeYearVrf" -> yearFeeEntity = ""
                        "FeeOther" -> otherFeeEntity = ""
                        else -> {}
                    }
                }
                .to(AutoDispose.autoDisposable(this))
                .subscribe({
                    // Only the success handler hides the loading indicator; errors are passed to
                    // getError().
                    toast(R.string.toast_add_fee_success)
                    toastLoading(false)
                }, getError())
    }
}
