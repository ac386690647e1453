/*
 * Supplies SingleMapViewModel instances that share the ServiceRepository given to the constructor;
 * the companion object inherits from SingletonHolder with the constructor reference, and the
 * factory is obtained through it.
 */
package com.qc31.amap.singlemap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

/**
 *      SingletonHolder<Fac,ServiceRepository>(::Fac)
 */
class SingMApVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass: every request returns a new SingleMapViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SingleMapViewModel(repository) as T
    }

    companion object : SingletonHolder<SingMApVMFactory, ServiceRepository>(::SingMApVMFactory)
}
