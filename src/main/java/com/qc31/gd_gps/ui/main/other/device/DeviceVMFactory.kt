/*
 * Supplies DeviceViewModel objects to ViewModelProvider, handing each the repository given at
 * construction; the companion exposes SingletonHolder access built from this constructor.
 */
package com.qc31.gd_gps.ui.main.other.device

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class DeviceVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    companion object : SingletonHolder<DeviceVMFactory, ServiceRepository>(::DeviceVMFactory)

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        /**
         * Ignores modelClass and always builds a DeviceViewModel, so callers must request only
         * that class.
         */
        return DeviceViewModel(repository) as T
    }
}
