/*
 * Supplies ListMonitorViewModel instances built on one ServiceRepository, and the companion shares
 * a single factory through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.monitor.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class ListMonVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so the cast holds only when ListMonitorViewModel is requested.
        return ListMonitorViewModel(repository) as T
    }

    companion object : SingletonHolder<ListMonVMFactory, ServiceRepository>(::ListMonVMFactory)

}
