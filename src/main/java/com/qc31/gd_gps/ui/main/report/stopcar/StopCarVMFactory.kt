/*
 * Supplies StopCarViewModel instances built on the given ServiceRepository; the companion inherits
 * SingletonHolder, handing it this constructor.
 */
package com.qc31.gd_gps.ui.main.report.stopcar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class StopCarVMFactory(private val repository: ServiceRepository): ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StopCarViewModel(repository) as T

    companion object :SingletonHolder<StopCarVMFactory, ServiceRepository>(::StopCarVMFactory)

}
