/*
 * Builds MileViewModel instances around one ServiceRepository for the ViewModelProvider, and the
 * companion passes the constructor reference to SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.report.mile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class MileVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked, so only MileViewModel should be requested through this factory.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MileViewModel(repository) as T
    }

    companion object : SingletonHolder<MileVMFactory, ServiceRepository>(::MileVMFactory)
}
