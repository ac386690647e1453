/*
 * Loads and caches the driver list, then pushes either the full list or a name-filtered copy
 * through one PublishSubject read via dataObserver. searchDrivers emits nothing until
 * getDriversData has succeeded.
 */
package com.qc31.gd_gps.ui.main.report.signdriver

import autodispose2.autoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.entity.report.DriversEntity
import com.qc31.gd_gps.net.ServiceRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class DriversViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {

    private val dataSub by lazy {
        PublishSubject.create<List<DriversEntity.InfoEntity>>()
    }
    /**
     * hide() keeps callers from pushing values; since this is a PublishSubject, late subscribers
     * miss earlier lists.
     */
    fun dataObserver(): Observable<List<DriversEntity.InfoEntity>> = dataSub.hide()

    private var drivers: List<DriversEntity.InfoEntity>? = null
    fun getDriversData() {
        toastLoading(true)

        repository.getDriversData()
            .autoDispose(this)
            .subscribe({
                toastLoading(false)
                drivers = it.data
                dataSub.onNext(it.data)
            }, getError())
    }

    fun searchDrivers(input: String) {
        drivers ?: return
        val datas = mutableListOf<DriversEntity.InfoEntity>()

        drivers!!.forEach {
            // Case-sensitive substring match: input "Li" keeps "Li Wei" and "Wang Li", and an
            // empty input keeps every driver.
            if (it.name.contains(input)) {
                datas.add(it)
            }
        }
        dataSub.onNext(datas)
    }
}
