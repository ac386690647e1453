package com.qc31.gd_gps.ui.main.carsingle.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

@Suppress("UNCHECKED_CAST")
class PriviRaVideoVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {

    companion object : SingletonHolder<PriviRaVideoVMFactory, ServiceRepository>(
        ::PriviRaVideoVMFactory
    )

    /**
     * Returns a PriviRaVideoViewModel whatever modelClass is requested. The unchecked cast is
     * why the warning is suppressed.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PriviRaVideoViewModel(repository) as T
    }


}
