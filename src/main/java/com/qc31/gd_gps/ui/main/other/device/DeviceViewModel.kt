/*
 * Fetches device exception records and device information from the repository and posts each
 * returned list to its LiveData. Each call shows a loading indicator, binds its subscription to
 * this view model through AutoDispose, and passes failures to the inherited error handler.
 */
package com.qc31.gd_gps.ui.main.other.device

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.qc31.baselibrary.auto.AutoDisposeViewModel
import com.qc31.gd_gps.entity.other.DeviceExceptionEntity
import com.qc31.gd_gps.entity.other.DeviceInfoEntity
import com.qc31.gd_gps.net.ServiceRepository

class DeviceViewModel(private val repository: ServiceRepository) : AutoDisposeViewModel() {
    val deviceLive = MutableLiveData<List<DeviceExceptionEntity.Data>>()
    val infoLive = MutableLiveData<List<DeviceInfoEntity.Data>>()

    fun getDeviceException() {
        toastLoading(true)
        repository.getDeviceException()
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                // When the inherited isHasListData check returns true, the list is not posted and
                // observers keep the previous value.
                if (isHasListData(it.list)) return@subscribe
                deviceLive.postValue(it.list)
            }, error)
    }

    fun getDeviceInfo(name: String = "") {
        toastLoading(true)
        repository.getDeviceInfo("2", name)
            .to(AutoDispose.autoDisposable(this))
            .subscribe({
                toastLoading(false)
                if (isHasListData(it.list)) return@subscribe
                infoLive.postValue(it.list)
            }, error)
    }
}
