/*
 * Supplies AnalogStatsViewModel instances that share one ServiceRepository; the companion builds
 * the factory from that repository through SingletonHolder.
 */
package com.qc31.gd_gps.ui.main.report.analog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.qc31.baselibrary.utils.SingletonHolder
import com.qc31.gd_gps.net.ServiceRepository

class AnalogStatsVMFactory(private val repository: ServiceRepository) : ViewModelProvider.Factory {
    companion object : SingletonHolder<AnalogStatsVMFactory, ServiceRepository>(::AnalogStatsVMFactory)

    /**
     * Ignores modelClass and always builds an AnalogStatsViewModel, cast unchecked to whatever T
     * the caller asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = AnalogStatsViewModel(repository) as T
}
