/*
 * Supplies RegionCarsViewModel instances built on one ServiceRepository for ViewModelProvider.
 */
package com.qc31.gd_gps.ui.main.report.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 * desc：区域统计界面的ViewModelFactory
 */
class RegionCarsVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {

    /**
     * SingletonHolder receives the constructor reference and builds this factory from a
     * ServiceRepository.
     */
    companion object : SingletonHolder<RegionCarsVMFactory, ServiceRepository>(::RegionCarsVMFactory)

    /**
     * Ignores modelClass and always returns a RegionCarsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegionCarsViewModel(repository) as T
    }

}
