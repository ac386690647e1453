/*
 * Supplies AccStatsViewModel instances built on one ServiceRepository. create ignores the
 * requested class and casts a new AccStatsViewModel to T, and the companion passes the constructor
 * reference to SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.report.acc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class AccStatsVMFactory(private val repository: ServiceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AccStatsViewModel(repository) as T
    }

    companion object : SingletonHolder<AccStatsVMFactory, ServiceRepository>(::AccStatsVMFactory)
}
