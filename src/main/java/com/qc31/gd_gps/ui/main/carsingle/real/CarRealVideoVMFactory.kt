/*
 * Builds a CarRealVideoViewModel around the given ServiceRepository and returns it for any
 * requested class through an unchecked cast; the companion, a SingletonHolder over the
 * constructor, provides getInstance(repository).
 */
package com.qc31.gd_gps.ui.main.carsingle.real

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

@Suppress("UNCHECKED_CAST")
class CarRealVideoVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CarRealVideoViewModel(repository) as T
    }

    companion object : SingletonHolder<CarRealVideoVMFactory, ServiceRepository>(::CarRealVideoVMFactory)
}
