/*
 * Supplies OfflineStatsViewModel to the ViewModelProvider, built around one ServiceRepository; the
 * companion is a SingletonHolder given the constructor reference.
 */
package com.qc31.gd_gps.ui.main.report.offline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class OfflineStatsVMFactory(private val repository: ServiceRepository)
    : ViewModelProvider.Factory {

    /**
     * modelClass is not checked, so only OfflineStatsViewModel should be requested here.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return OfflineStatsViewModel(repository) as T
    }

    companion object : SingletonHolder<OfflineStatsVMFactory, ServiceRepository>(::OfflineStatsVMFactory)
}
