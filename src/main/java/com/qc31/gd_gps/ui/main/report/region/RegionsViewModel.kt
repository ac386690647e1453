/*
 * Loads the region list, keeps it for local search, and emits either the full list or a filtered
 * subset through dataSub. searchRegions has nothing to filter until getRegionData succeeds. The id
 * and name of each loaded region are also passed to DataUtil.setRegionToMap.
 */
package com.qc31.gd_gps.ui.main.report.region

import autodispose2.AutoDispose
import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.entity.report.RegionsEntity
import com.qc31.gd_gps.net.ServiceRepository
import com.qc31.gd_gps.utils.DataUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * desc：区域列表的ViewModel
 */
class RegionsViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    private val dataSub by lazy { PublishSubject.create<List<RegionsEntity.InfoEntity>>() }

    fun dataObserver(): Observable<List<RegionsEntity.InfoEntity>> {
        return dataSub.hide()
    }

    /**
     * Holds the last list from getRegions and stays null until the first successful load.
     */
    private var regions: List<RegionsEntity.InfoEntity>? = null

    /**
     * 查询区域信息列表
     */
    fun getRegionData() {
        toastLoading(true)

        repository.getRegions()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                regions = it.data
                setToMap(regions)
                dataSub.onNext(it.data)
            }, getError())
    }

    fun searchRegions(input: String) {
        // Before any load, or when the loaded list is empty, a search emits nothing.
        if (regions.isNullOrEmpty()) {
            return
        }

        val list = mutableListOf<RegionsEntity.InfoEntity>()
        for (entity in regions!!) {
            // Case-sensitive substring match; an empty input matches every region.
            if (entity.name.contains(input)) {
                list.add(entity)
            }
        }

        // Emits a new list and leaves the cached regions unchanged, so later searches still see
        // all regions.
        dataSub.onNext(list)
    }

    private fun setToMap(data: List<RegionsEntity.InfoEntity>?) {
        if (data.isNullOrEmpty()) {
            return
        }

        for (entity in data) {
            DataUtil.setRegionToMap(entity.id, entity.name)
        }
    }

}
