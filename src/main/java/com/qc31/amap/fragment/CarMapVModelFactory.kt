/*
 * Builds CarMapViewModel around a shared ServiceRepository for ViewModelProvider; the companion
 * holds the factory instance through SingletonHolder.
 */
package com.qc31.amap.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CarMapVModelFactory(private val repository: ServiceRepository) :
        ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a CarMapViewModel, cast to T without a check.
        return CarMapViewModel(repository) as T
    }

    companion object : SingletonHolder<CarMapVModelFactory, ServiceRepository>(::CarMapVModelFactory)
}
