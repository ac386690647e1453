/*
 * Supplies RegionsViewModel instances built on one ServiceRepository for ViewModelProvider.
 */
package com.qc31.gd_gps.ui.main.report.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 * desc：区域列表的ViewModelFactory
 */
class RegionsVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * SingletonHolder receives the constructor reference and builds this factory from a
     * ServiceRepository.
     */
    companion object : SingletonHolder<RegionsVMFactory, ServiceRepository>(::RegionsVMFactory)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegionsViewModel(repository) as T
    }

}
