/*
 * Creates OperationViewModel instances that share one ServiceRepository, and the companion
 * SingletonHolder builds the factory from the repository it is given.
 */
package com.qc31.gd_gps.ui.main.report.operation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class OperationVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is not inspected, so every call returns a new
        // OperationViewModel cast to T.
        return OperationViewModel(repository) as T
    }

    companion object : SingletonHolder<OperationVMFactory, ServiceRepository>({
        OperationVMFactory(it)
    })
}
