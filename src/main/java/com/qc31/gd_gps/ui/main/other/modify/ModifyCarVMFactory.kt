/*
 * Builds ModifyCarViewModel instances around one ServiceRepository, and the companion
 * SingletonHolder is given the constructor to create the factory.
 */
package com.qc31.gd_gps.ui.main.other.modify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ModifyCarVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    companion object : SingletonHolder<ModifyCarVMFactory, ServiceRepository>(::ModifyCarVMFactory)

    /**
     * modelClass is ignored, so every request yields a ModifyCarViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ModifyCarViewModel(repository) as T
}
