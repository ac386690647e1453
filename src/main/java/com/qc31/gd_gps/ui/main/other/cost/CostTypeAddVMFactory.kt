/*
 * The companion SingletonHolder builds and shares one factory instance from a ServiceRepository.
 * create() returns a CostTypeAddViewModel for whatever class is requested, using an unchecked
 * cast.
 */
package com.qc31.gd_gps.ui.main.other.cost

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CostTypeAddVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    companion object : SingletonHolder<CostTypeAddVMFactory, ServiceRepository>(::CostTypeAddVMFactory)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CostTypeAddViewModel(repository) as T
    }
}
