/*
 * Builds CarUserViewModel instances around one ServiceRepository; the companion extends
 * SingletonHolder with this constructor so callers can get a factory by repository.
 */
package com.qc31.amap.caruser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class CarUserVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields a CarUserViewModel, cast unchecked to T.
        return CarUserViewModel(repository) as T
    }
    companion object : SingletonHolder<CarUserVMFactory,ServiceRepository>(::CarUserVMFactory)
}
