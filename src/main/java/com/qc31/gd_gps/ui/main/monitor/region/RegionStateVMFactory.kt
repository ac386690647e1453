/*
 * Supplies the lifecycle ViewModelProvider with RegionStateViewModel instances built around the
 * given ServiceRepository.
 */
package com.qc31.gd_gps.ui.main.monitor.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class RegionStateVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory{

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass asks for, a RegionStateViewModel is returned through an unchecked
        // cast to T.
        return RegionStateViewModel(repository) as T
    }

    companion object : SingletonHolder<RegionStateVMFactory, ServiceRepository>(::RegionStateVMFactory)
}
