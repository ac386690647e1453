/*
 * Supplies RegionMapViewModel instances that share the ServiceRepository given to the constructor;
 * the companion object inherits from SingletonHolder with the constructor reference, and the
 * factory is obtained through it.
 */
package com.qc31.amap.region

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 *      SingletonHolder<Fac,ServiceRepository>(::Fac)
 */
class RegionMapVModelFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass: every request returns a new RegionMapViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RegionMapViewModel(repository) as T
    }

    companion object : SingletonHolder<RegionMapVModelFactory, ServiceRepository>(::RegionMapVModelFactory)
}
