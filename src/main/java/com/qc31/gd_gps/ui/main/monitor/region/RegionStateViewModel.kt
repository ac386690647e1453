/*
 * Loads regions, settles which are selected, then fetches and publishes the vehicles in them.
 * getRegionData keeps regions whose shape is not "3" and calls getChooseRegions. That method takes
 * the selection from the cached "regionIds" string, or from defaultRegions when the string is
 * empty, and passes the id string to getCarsRegions. Sorted replies reach subscribers of
 * regionCarsObserver, while regionLive and emptyLive report no regions or an empty selection.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.baselibrary.utils.CacheMMKV
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.report.RegionCarsEntity
import com.qc31.gd_gps.entity.report.RegionsEntity
import com.qc31.gd_gps.net.ServiceRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class RegionStateViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    /** 区域集合(用于展示) */
    var regions: ArrayList<RegionsEntity.InfoEntity> = arrayListOf()

    /** 区域信息现有的信息 */
    val regionLive = MutableLiveData<Boolean>()

    /** 区域的车辆数据 */
    private val regionCarsSub by lazy { PublishSubject.create<RegionCarsEntity>() }
    /**
     * hide() hands out a plain Observable, so callers can subscribe but cannot push items into the
     * subject.
     */
    fun regionCarsObserver(): Observable<RegionCarsEntity> = regionCarsSub.hide()

    /** 默认选择的区域 */
    private var regionIds = ""

    /**
     * Posted true when the cached isRegionSet flag leaves nothing selected, and false when regions
     * are picked by default.
     */
    val emptyLive by lazy { MutableLiveData<Boolean>() }

    /** 请求区域数据 */
    fun getRegionData() {
        // The subscription is bound to this ViewModel through AutoDispose, and failures go to
        // error.
        repository.getRegions()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // Results replace what regions held, which must be filled before
                // getChooseRegions, since both of its paths stop on an empty list.
                regions.clear()
                it.data.forEach { region ->
                    if (region.shape != "3") {
                        /** 过滤掉形状为 3 的数据 */
                        regions.add(region)
                    }
                }
                /*触发显示车辆信息(区域数据接口)*/
                getChooseRegions()
            }, error)
    }

    /** 默认用户没有选择区域 */
    private fun defaultRegions() {
        // On this early return, regionIds keeps its previous value when getChooseRegions checks it
        // afterwards.
        if (regions.isNullOrEmpty()) {
            toast(R.string.toast_no_about_region)
            /*返回异常信息给界面*/
            regionLive.postValue(true)
            return
        }
        /*无 选择的区域*/
        if (CacheMMKV.decodeBoolean("isRegionSet", false)) {
            regionIds = ""
            regions.forEach { it.isChecked = false }
            /*设置空页面*/
            emptyLive.postValue(true)
        } else {
            emptyLive.postValue(false)
            regionIds = ""
            // Indices 0 to 19 are checked, so at most 20 regions are picked; each id is appended
            // after a comma, e.g. ids 7 and 9 give ",7,9".
            regions.forEachIndexed { index, before ->
                if (index <= 19) {
                    regionIds += ",${before.id}"
                    before.isChecked = true
                } else {
                    return@forEachIndexed
                }
            }
        }
    }

    /** 请求车辆的区域数据 */
    private fun getCarsRegions(regionIds: String) {
        repository.getRegionCars(regionIds)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                // The list is sorted in place by vehicle count, largest first, before the whole
                // entity is emitted; e.g. counts 2, 5, 1 become 5, 2, 1.
                val carList = it.list
                /*进行递减排序*/
                if (carList.size > 1) (carList as MutableList).sortByDescending { sort -> sort.carList.size }
                regionCarsSub.onNext(it)
            }, error)
    }

    /** 根据已选区域请求车辆数据 */
    fun getChooseRegions() {
        // A non-empty cached selection replaces the default one and is sent on unchanged, even ids
        // matching no loaded region.
        var chooseText = CacheMMKV.decodeString("regionIds", "")
        if (chooseText.isEmpty()) {
            defaultRegions()
        } else {
            if (regions.isNullOrEmpty()) {
                toast(R.string.toast_no_about_region)
                /*返回异常信息给界面*/
                regionLive.postValue(true)
                return
            }
            val choose = chooseText.split(",")
            regions.forEach { it.isChecked = false }
            choose.forEach { item ->
                regions.forEach {
                    if (item == it.id) it.isChecked = true
                }
            }
            regionIds = chooseText
        }
        // An empty selection emits an empty RegionCarsEntity, so observers still get a result
        // without any request.
        if (regionIds.isEmpty()) {
            regionCarsSub.onNext(RegionCarsEntity())
        } else {
            getCarsRegions(regionIds)
        }
    }
}
