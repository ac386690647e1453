/*
 * Builds FeesViewModel instances for a ViewModelProvider, all sharing the factory's repository.
 */
package com.qc31.gd_gps.ui.main.report.fee

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class FeesVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any modelClass yields a FeesViewModel, unchecked-cast to T.
        return FeesViewModel(repository) as T
    }

    companion object : SingletonHolder<FeesVMFactory, ServiceRepository>(::FeesVMFactory)
}
