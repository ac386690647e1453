/*
 * Builds an OilStatsViewModel from one ServiceRepository, whatever model class is requested.
 */
package com.qc31.gd_gps.ui.main.report.oil

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 * 油耗表 VM 工厂
 */
class OilStatsVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OilStatsViewModel(repository) as T
    }

    /**
     * The companion takes the constructor reference, so SingletonHolder can create the factory
     * from a repository.
     */
    companion object :SingletonHolder<OilStatsVMFactory, ServiceRepository>(::OilStatsVMFactory)

}
